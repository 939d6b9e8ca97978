/*
 * Renders one selectable item for each FontChoice entry inside the scope it is given. An item is
 * marked selected when it is the font held in the settings, and it is labelled with its own name
 * drawn in that font. Unlike the view-level rows, the choice is written through
 * SettingsStore.update on the whole LumenSettings rather than through SettingsStore.view.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import M0.U_2
import androidx.compose.runtime.Composer
import P0.r_2
import X0.b_2
import com.solnetia.camera.data.FontChoice
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.theme.Fonts
import androidx.compose.foundation.layout.FlowRowScope

internal class AppearanceFontRow(private val s: LumenSettings) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) != 16 || !(composer as r_2).B()) {
            val entries = FontChoice.entries
            val settings = s
            for (choice in entries) {
                // Identity comparison is enough because FontChoice values are enum entries.
                val selected = settings.font === choice
                val r = composer as r_2
                r.V(-2115259845)
                // The click lambda captures choice, so unlike the other rows it is rebuilt when
                // f(choice) returns true, not only when the sentinel is read back.
                val choiceChanged = r.f(choice)
                var onClick = r.K()
                if (choiceChanged || onClick === Composer.Empty) {
                    onClick = { selectFont(choice) }
                    r.f0(onClick)
                }
                r.p(false)
                U_2.a(
                    selected,
                    onClick as () -> Unit,
                    b_2.c(-489155143, { inner: Composer, innerChanged: Int ->
                        if ((innerChanged and 3) != 2 || !(inner as r_2).B()) {
                            // The text is choice.label, set in Fonts.family(choice), so each entry
                            // appears in the font it selects.
                            N2_2.b(
                                choice.label, null, 0L, 0L, null, null, Fonts.family(choice), 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, inner, 0, 0, 131006,
                            )
                        } else {
                            (inner as r_2).P()
                        }
                    }, r),
                    null,
                    false,
                    null,
                    null,
                    C0.e_2.a,
                    null,
                    null,
                    null,
                    null,
                    r,
                    384,
                    0,
                    3960,
                )
            }
        } else {
            (composer as r_2).P()
        }
    }

    companion object {
        /**
         * Copies the whole LumenSettings with only font replaced; every other setting carries over
         * unchanged.
         */
        fun withFont(font: FontChoice, existing: LumenSettings): LumenSettings = existing.copy(font = font)

        fun selectFont(choice: FontChoice) {
            SettingsStore.update { withFont(choice, it) }
        }
    }
}
