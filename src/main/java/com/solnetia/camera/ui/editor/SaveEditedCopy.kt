/*
 * Exports an edit as a new file, then updates the editor state that the caller's composables read,
 * in a fixed order, before leaving the editor.
 */
package com.solnetia.camera.ui.editor

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.solnetia.camera.camera.Media
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.widget.Widgets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Re-opens the photo at export size, renders the edit onto it and saves it as a new copy. A failure
 * only clears the saving state, so the editor stays open to try again. Otherwise the saving/saved
 * states are flipped, the widgets are refreshed and, after a short pause, [onBack] is called.
 */
internal suspend fun saveEditedCopy(
    ctx: Context,
    onBack: () -> Unit,
    settings: LumenSettings,
    uri: Uri,
    editState: MutableState<Edit>,
    savingState: MutableState<Boolean>,
    savedState: MutableState<Boolean>,
) {
    // A failure ends this block early, and the copy is not reported as saved.
    val saved = runCatching {
        // A null load is turned into an exception, so rendering is skipped.
        val full = withContext(Dispatchers.IO) { loadFullPhoto(ctx, uri) } ?: throw IllegalStateException("Couldn't open photo")
        val out = render(full, editState.value)
        Media.saveBitmap(ctx, out, settings.photo, "LUMEN_" + Media.stamp() + "_EDIT")
        out.recycle()
    }.isSuccess
    savingState.value = false
    if (!saved) return
    savedState.value = true
    Widgets.refresh(ctx)
    // The pause keeps the saved label visible before onBack runs.
    delay(900)
    onBack.invoke()
}
