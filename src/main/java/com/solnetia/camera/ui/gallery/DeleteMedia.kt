/*
 * Deletes one media item through Media.delete, turning any thrown exception into false so callers
 * only check the Boolean.
 */
package com.solnetia.camera.ui.gallery

import android.content.Context
import com.solnetia.camera.camera.Media
import com.solnetia.camera.camera.MediaItem

// Any failure while deleting counts as not deleted.
internal suspend fun deleteMedia(context: Context, item: MediaItem): Boolean =
    runCatching {
        Media.delete(context, item.uri)
    }.getOrDefault(false)
