/*
 * Passes T.j_2.o() and "Delete" to q0_2.a. With changed at 1 the 3 mask gives 1, so the icon runs
 * without B() being called.
 */
package com.solnetia.camera.ui.settings

import M0.q0_2
import androidx.compose.runtime.Composer
import P0.r_2

internal object DeleteLutIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            q0_2.a(T.j_2.o(), "Delete", null, 0L, composer, 48, 12)
        } else {
            (composer as r_2).P()
        }
    }
}
