/*
 * Passes the fixed label "Folder in DCIM" to N2_2.b; this slot only supplies the text and does no
 * storage access itself.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import androidx.compose.runtime.Composer
import P0.r_2

internal object DcimFolderLabel : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            N2_2.b("Folder in DCIM", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        } else {
            (composer as r_2).P()
        }
    }
}
