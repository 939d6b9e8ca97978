/*
 * Passes B4.i.i() and "Back" to q0_2.a unless changed and 3 equals 2 and B() returns true; in that
 * case P() runs instead.
 */
package com.solnetia.camera.ui.settings

import M0.q0_2
import androidx.compose.runtime.Composer
import P0.r_2

internal object BackIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            q0_2.a(B4.i.i(), "Back", null, 0L, composer, 48, 12)
        } else {
            (composer as r_2).P()
        }
    }
}
