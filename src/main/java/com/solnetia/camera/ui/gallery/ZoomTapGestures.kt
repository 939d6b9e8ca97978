/*
 * Writes directly into caller-owned scale and offset state, so anything reading that state sees
 * the new zoom.
 */
package com.solnetia.camera.ui.gallery

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

// Double tap switches between 1x (resetting the offset) and 2.5x zoom; single tap calls onTap.
suspend fun PointerInputScope.zoomTapGestures(scale: MutableFloatState, offset: MutableState<Offset>, onTap: () -> Unit) {
    detectTapGestures(
        onDoubleTap = {
            if (scale.floatValue > 1.1f) {
                scale.floatValue = 1f
                offset.value = Offset.Zero
            } else {
                scale.floatValue = 2.5f
            }
        },
        onTap = { onTap() }
    )
}
