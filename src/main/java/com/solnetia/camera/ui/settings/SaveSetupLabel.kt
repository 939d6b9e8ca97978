/*
 * Passes the B4.i.h() image to q0_2.a with a null second argument, calls v0.c_2.b with a modifier
 * made from 6, then passes "Save current setup" to N2_2.b. This is the same sequence as
 * NewFilterLabel apart from the text.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import M0.q0_2
import androidx.compose.runtime.Composer
import P0.r_2
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope

internal object SaveSetupLabel : (RowScope, Composer, Int) -> Unit {
    override fun invoke(it: RowScope, composer: Composer, changed: Int): Unit {
        if (changed and 17 != 16 || !(composer as r_2).B()) {
            q0_2.a(B4.i.h(), null, null, 0L, composer, 48, 12)
            v0.c_2.b(composer, androidx.compose.foundation.layout.c_2.m(Modifier, 6))
            N2_2.b("Save current setup", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        } else {
            (composer as r_2).P()
        }
    }
}
