/*
 * Passes the fixed text "Night walk" to N2_2.b whenever changed and 3 differs from 2 or B()
 * returns false; otherwise P() runs.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import androidx.compose.runtime.Composer
import P0.r_2

internal object PresetNamePlaceholder : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            N2_2.b("Night walk", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        } else {
            (composer as r_2).P()
        }
    }
}
