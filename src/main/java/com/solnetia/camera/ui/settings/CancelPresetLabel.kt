/*
 * Passes "Cancel" to N2_2.b with the same body as CancelFilterLabel and
 * CancelResetLabel. The RowScope argument is unused, and the call is gated by the 17 mask test.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import androidx.compose.runtime.Composer
import P0.r_2
import androidx.compose.foundation.layout.RowScope

internal object CancelPresetLabel : (RowScope, Composer, Int) -> Unit {
    override fun invoke(it: RowScope, composer: Composer, changed: Int): Unit {
        if (changed and 17 != 16 || !(composer as r_2).B()) {
            N2_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        } else {
            (composer as r_2).P()
        }
    }
}
