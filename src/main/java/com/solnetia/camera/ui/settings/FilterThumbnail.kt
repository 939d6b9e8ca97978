/*
 * Returns a thumbnail, built with size argument 480, of the first non-video item that Media.query
 * returns for the saved photo folder; returns null when no such item exists.
 */
package com.solnetia.camera.ui.settings

import android.content.Context
import android.graphics.Bitmap
import com.solnetia.camera.camera.Media
import com.solnetia.camera.data.SettingsStore

internal suspend fun loadFilterThumbnail(ctx: Context): Bitmap? {
    val photo = Media.query(ctx, SettingsStore.value.photo.folder, 10).firstOrNull { !it.isVideo }
    return photo?.let { Media.thumbnail(ctx, it.uri, 480) }
}
