/*
 * Passes T.j_2.s() and "Down" to q0_2.a. The remaining arguments are null, 0L, 48 and 12, as in
 * the other single-image slots.
 */
package com.solnetia.camera.ui.settings

import M0.q0_2
import androidx.compose.runtime.Composer
import P0.r_2

internal object MoveDownIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            q0_2.a(T.j_2.s(), "Down", null, 0L, composer, 48, 12)
        } else {
            (composer as r_2).P()
        }
    }
}
