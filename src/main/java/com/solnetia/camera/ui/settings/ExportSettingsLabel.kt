/*
 * Passes "Export settings" to N2_2.b. The RowScope argument is unused, and a changed value of 16 with
 * B() returning true leads to P() instead.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import androidx.compose.runtime.Composer
import P0.r_2
import androidx.compose.foundation.layout.RowScope

internal object ExportSettingsLabel : (RowScope, Composer, Int) -> Unit {
    override fun invoke(it: RowScope, composer: Composer, changed: Int): Unit {
        if (changed and 17 != 16 || !(composer as r_2).B()) {
            N2_2.b("Export settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        } else {
            (composer as r_2).P()
        }
    }
}
