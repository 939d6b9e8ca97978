/*
 * Returns the first media item queried from the configured photo folder, or null.
 */
package com.solnetia.camera.camera

internal suspend fun CameraEngine.loadLatestItem(): MediaItem? =
    Media.query(ctx, settings.photo.folder, 1).firstOrNull()
