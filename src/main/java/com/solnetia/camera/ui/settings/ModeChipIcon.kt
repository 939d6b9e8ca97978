/*
 * Shows the image that `ControlsKt.modeIcon(mode)` returns through `q0_2.a`, with a modifier built
 * from `Modifier` and 18f. `MissingModesFlow` supplies one for each chip it creates.
 */
package com.solnetia.camera.ui.settings

import M0.q0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.solnetia.camera.data.Mode
import com.solnetia.camera.ui.camera.ControlsKt

/**
 * Leading icon of a "+ Mode" chip.
 */
internal class ModeChipIcon(private val mode: Mode) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val skipping = composer as P0.r_2
            if (skipping.B()) {
                skipping.P()
                return
            }
        }

        q0_2.a(
            ControlsKt.modeIcon(mode),
            null,
            androidx.compose.foundation.layout.c_2.j(
                Modifier,
                18f
            ),
            0L,
            composer,
            432,
            8
        )
    }
}
