/*
 * Asks Media for a thumbnail of the item's uri at 256, which may be null.
 */
package com.solnetia.camera.camera

import android.graphics.Bitmap

internal fun CameraEngine.loadLatestThumb(item: MediaItem): Bitmap? =
    Media.thumbnail(ctx, item.uri, 256)
