/*
 * Passes v4.a_2.s() and "Remove" to q0_2.a, unless changed and 3 equals 2 and B() is true, in
 * which case P() runs.
 */
package com.solnetia.camera.ui.settings

import M0.q0_2
import androidx.compose.runtime.Composer
import P0.r_2

internal object RemoveIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            q0_2.a(v4.a_2.s(), "Remove", null, 0L, composer, 48, 12)
        } else {
            (composer as r_2).P()
        }
    }
}
