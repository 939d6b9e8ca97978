/*
 * The camera controls under the names compiled-form callers use (CameraScreenBody and the
 * settings pages): the shutter with packed colours and a composer, and the mode icons. Each hands
 * on to the source form in Controls.kt.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.ShutterStyle

@Suppress("UNUSED_PARAMETER", "FunctionName")
object ControlsKt {
    @JvmStatic
    fun modeIcon(mode: Mode): ImageVector = com.solnetia.camera.ui.camera.modeIcon(mode)

    @JvmStatic
    fun ShutterButton(
        style: ShutterStyle, video: Boolean, recording: Boolean, busy: Float?, accent: Long, recordColor: Long,
        onClick: () -> Any?, onHoldStart: () -> Any?, onHoldEnd: () -> Any?, modifier: Modifier?,
        composer: Composer, changed: Int, default: Int,
    ) = com.solnetia.camera.ui.camera.ShutterButton(
        style, video, recording, busy, Color(accent.toULong()), Color(recordColor.toULong()),
        { onClick() }, { onHoldStart() }, { onHoldEnd() }, modifier ?: Modifier,
    )
}
