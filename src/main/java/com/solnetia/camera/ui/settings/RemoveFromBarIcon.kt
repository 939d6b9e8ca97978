/*
 * Passes v4.a_2.s() and "Remove from bar" to q0_2.a; RemoveIcon passes the same image
 * with "Remove".
 */
package com.solnetia.camera.ui.settings

import M0.q0_2
import androidx.compose.runtime.Composer
import P0.r_2

internal object RemoveFromBarIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            q0_2.a(v4.a_2.s(), "Remove from bar", null, 0L, composer, 48, 12)
        } else {
            (composer as r_2).P()
        }
    }
}
