/*
 * Shows the string n by passing it with b_2.E(12) to N2_2.b, unless the low bits of changed equal
 * 2 and B() is true, in which case only P() runs.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import androidx.compose.runtime.Composer
import P0.r_2
import Q1.b_2

internal class FilterEditorLabel(
    private val n: String
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) != 2 || !(composer as r_2).B()) {
            N2_2.b(n, null, 0L, b_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
        } else {
            (composer as r_2).P()
        }
    }
}
