/*
 * Passes one fixed notice string, made of font family names and a license name, to Hint with 6
 * whenever changed and 3 differs from 2 or B() returns false; otherwise P() runs.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.ui.common.Hint

internal object FontLicenseHint : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            Hint("Inter, Manrope, Outfit, Sora, Lexend, DM Sans, Space Grotesk, Nunito, Quicksand, Comfortaa, Playfair Display, Lora, JetBrains Mono and Bebas Neue — SIL Open Font License 1.1.", composer, 6)
        } else {
            (composer as r_2).P()
        }
    }
}
