/*
 * Passes v4.a_2.l() and "Edit" to q0_2.a. Changed values of 2, 6 or 10 all give 2 under the mask,
 * and then B() decides.
 */
package com.solnetia.camera.ui.settings

import M0.q0_2
import androidx.compose.runtime.Composer
import P0.r_2

internal object EditFilterIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            q0_2.a(v4.a_2.l(), "Edit", null, 0L, composer, 48, 12)
        } else {
            (composer as r_2).P()
        }
    }
}
