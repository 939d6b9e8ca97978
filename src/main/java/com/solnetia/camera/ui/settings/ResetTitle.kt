/*
 * Calls GlassDialogWindow, then passes "Reset?" to N2_2.b. When changed and 3 equals 2 and B()
 * returns true, both calls are replaced by P(), as in FilterEditorTitle and
 * NamePresetTitle.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.ui.glass.GlassDialogWindow

internal object ResetTitle : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            GlassDialogWindow()
            N2_2.b("Reset?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        } else {
            (composer as r_2).P()
        }
    }
}
