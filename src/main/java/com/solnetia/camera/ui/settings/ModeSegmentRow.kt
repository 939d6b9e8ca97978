/*
 * Draws one selectable segment for each ThemeMode entry inside the row passed in, and marks the
 * entry equal to config.getMode() as selected. Clicking a segment writes that mode into the stored
 * theme through updateTheme. Each segment's label is drawn by ModeSegmentLabel.
 */
package com.solnetia.camera.ui.settings

import M0.J1_2
import M0.P1_2
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.ui.theme.ThemeConfig
import com.solnetia.camera.ui.theme.ThemeMode

internal class ModeSegmentRow(private val config: ThemeConfig) : (SingleChoiceSegmentedButtonRowScope, Composer, Int) -> Unit {
    override fun invoke(segmentedRow: SingleChoiceSegmentedButtonRowScope, composer: Composer, changed: Int) {
        var flags = changed
        // When bits 1 and 2 of changed are clear, the row argument's state is folded into flags: 4
        // if f(segmentedRow) is true, otherwise 2.
        if ((changed and 6) == 0) {
            flags = flags or (if ((composer as r_2).f(segmentedRow)) 4 else 2)
        }
        // The whole loop is skipped only when the masked flags equal 18 and B() returns true.
        if ((flags and 19) == 18) {
            val composerImpl = composer as r_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        for ((index, mode) in ThemeMode.entries.withIndex()) {
            val selected = config.mode == mode
            val composerImpl = composer as r_2
            composerImpl.V(-2115409652)
            val invalid: Boolean = composerImpl.f(mode)
            var onClick = composerImpl.K()
            // The click handler is rebuilt only when f(mode) is true or K() returned Composer.Empty;
            // otherwise the stored lambda is reused for that mode.
            if (invalid || onClick == Composer.Empty) {
                onClick = { selectMode(mode) }
                composerImpl.f0(onClick)
            }
            composerImpl.p(false)
            P1_2.a(
                segmentedRow,
                selected,
                onClick as () -> Unit,
                J1_2.c(index, composerImpl, ThemeMode.entries.size),
                null,
                false,
                null,
                null,
                null,
                `ComposableSingletons$SettingsScreenKt`.lambda_2,
                X0.b_2.c(1200411604, ModeSegmentLabel(mode), composerImpl),
                composerImpl,
                (flags and 14) or 805306368,
                6,
                248,
            )
        }
    }

    companion object {
        /**
         * Only the mode changes, because copy keeps every other ThemeConfig field as it was.
         */
        private fun selectMode(mode: ThemeMode) {
            SettingsScreenKt.updateTheme { withMode(mode, it) }
        }

        private fun withMode(mode: ThemeMode, config: ThemeConfig): ThemeConfig {
            return config.copy(mode = mode)
        }
    }
}
