/*
 * Removes one gallery item by trying a direct delete on the IO dispatcher and, when that returns
 * false on Android 11 or later, launching a system delete request through the caller's launcher.
 */
package com.solnetia.camera.ui.gallery

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableIntState
import com.solnetia.camera.camera.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Deletes the item off the main thread; if that fails, asks the user through the system delete request (API 30+).
suspend fun deleteMedia(ctx: Context, current: MediaItem, deleteLauncher: ActivityResultLauncher<IntentSenderRequest>, refresh: MutableIntState) {
    val ok = withContext(Dispatchers.IO) { deleteMedia(ctx, current) }
    if (ok) {
        // Only a direct success bumps the counter; after a failure, whether or not the request is
        // launched, the counter stays unchanged here.
        refresh.intValue = refresh.intValue + 1
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val req = MediaStore.createDeleteRequest(ctx.contentResolver, listOf(current.uri))
        deleteLauncher.launch(IntentSenderRequest.Builder(req.intentSender).build())
    }
}
