/*
 * Calls GlassDialogWindow before passing "Filter" to N2_2.b, so the window call always comes
 * first. When changed and 3 is 2 and B() is true, neither runs and P() does.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.ui.glass.GlassDialogWindow

internal object FilterEditorTitle : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            GlassDialogWindow()
            N2_2.b("Filter", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        } else {
            (composer as r_2).P()
        }
    }
}
