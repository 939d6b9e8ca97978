/*
 * Draws the text "+ " followed by `mode.label`, with default text
 * settings. `MissingModesFlow` uses it as the label of each pin chip.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import androidx.compose.runtime.Composer
import com.solnetia.camera.data.Mode

/**
 * Label text inside a "+ Mode" chip.
 */
internal class ModeChipLabel(private val mode: Mode) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skipping is possible only when the low two bits of `changed` equal 2; any other value
        // always draws.
        if ((changed and 3) == 2) {
            val skipping = composer as P0.r_2
            if (skipping.B()) {
                skipping.P()
                return
            }
        }

        N2_2.b(
            "+ " + mode.label,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        )
    }
}
