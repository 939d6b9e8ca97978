/*
 * Renders a ThemeMode's label as the text of one segment, taking its text style from the n field
 * of what k returns for Y2_2.a.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import M0.X2_2
import M0.Y2_2
import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.ui.theme.ThemeMode

internal class ModeSegmentLabel(private val mode: ThemeMode) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When (changed and 3) is 2 and B() returns true, P() is called and the label is not
        // drawn.
        if ((changed and 3) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        N2_2.b(
            mode.label,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            1,
            0,
            null,
            ((composer as r_2).k(Y2_2.a) as X2_2).n,
            composer,
            0,
            3456,
            53246,
        )
    }
}
