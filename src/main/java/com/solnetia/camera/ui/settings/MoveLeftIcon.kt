/*
 * Passes a.a_2.s() and "Move left" to q0_2.a; MoveUpIcon passes the same image with
 * "Up".
 */
package com.solnetia.camera.ui.settings

import M0.q0_2
import androidx.compose.runtime.Composer
import P0.r_2

internal object MoveLeftIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            q0_2.a(a.a_2.s(), "Move left", null, 0L, composer, 48, 12)
        } else {
            (composer as r_2).P()
        }
    }
}
