/*
 * Calls GlassDialogWindow with the composer and 0, then passes "Name this preset" to N2_2.b. As in
 * FilterEditorTitle and ResetTitle, the window call comes first whenever the
 * content runs.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.ui.glass.GlassDialogWindow

internal object NamePresetTitle : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            GlassDialogWindow()
            N2_2.b("Name this preset", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        } else {
            (composer as r_2).P()
        }
    }
}
