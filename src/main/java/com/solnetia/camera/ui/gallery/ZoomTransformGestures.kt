/*
 * Applies each pinch and pan event to caller-owned scale and offset state as it arrives.
 */
package com.solnetia.camera.ui.gallery

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

//   Multi-touch transform: pinch zoom (clamped to 1x-8x) and pan offset.
suspend fun PointerInputScope.zoomTransformGestures(scale: MutableFloatState, offset: MutableState<Offset>) {
    detectTransformGestures { _, pan, zoom, _ ->
        scale.floatValue = (scale.floatValue * zoom).coerceIn(1f, 8f)
        // Near 1x the pan is dropped and the offset recentred; e.g. 1.5 times a 0.6 pinch gives
        // 0.9, clamped to 1, so the offset becomes zero.
        offset.value = if (scale.floatValue <= 1.01f) Offset.Zero else offset.value + pan
    }
}
