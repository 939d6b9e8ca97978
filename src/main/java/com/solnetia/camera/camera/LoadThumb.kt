/*
 * Only returns Media's 256 thumbnail for the uri, without storing it anywhere.
 */
package com.solnetia.camera.camera

import android.graphics.Bitmap
import android.net.Uri

internal fun CameraEngine.loadThumb(uri: Uri): Bitmap? =
    Media.thumbnail(ctx, uri, 256)
