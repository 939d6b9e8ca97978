/*
 * Shows one entry per built-in filter after the first, capped at 16, using U_2.a for the entry and
 * N2_2.b to draw spec.name as its label. Each entry's click lambda is built per spec and handed to
 * f0, and is reused while f(spec) stays false. A click reads the edited filter through one
 * FilterEditor accessor and writes the copied spec back through another.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import M0.U_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.data.Filters
import androidx.compose.foundation.layout.FlowRowScope

/**
 * Chip row of the filter editor: one chip per built-in filter (skipping the first, at most 16).
 * Clicking a chip copies that filter's settings into the edited filter.
 */
internal class StartFromChipRow(
    private val filterState: MutableState<Any?>,
) : (FlowRowScope, Composer?, Int) -> Unit {
    override fun invoke(flowRow: FlowRowScope, composer: Composer?, changed: Int) {
        // Masking changed with 0x11 and getting exactly 16 means bit 0x10 is set and bit 0x01 is
        // clear; with B() also true, the body calls P() and returns without drawing any entries.
        if ((changed and 0x11) == 16 && (composer as r_2).B()) {
            composer.P()
            return
        }

        // Example: with 20 built-in filters, drop(1).take(16) yields filters 2 through 17. With
        // zero or one built-in filter, the loop never runs.
        for (spec in Filters.builtIn.drop(1).take(16)) {
            val composerImpl = composer as r_2
            composerImpl.V(-428526870)
            val specChanged = composerImpl.f(spec)
            var it = composerImpl.K()
            // A new click lambda is built and passed to f0 only when f(spec) is true or K()
            // returns Composer.Empty by identity; otherwise the object from K() is used as the handler.
            if (specChanged || it === Composer.Empty) {
                it = { selectAsCustomFilter(filterState, spec) }
                composerImpl.f0(it)
            }
            composerImpl.p(false)
            U_2.a(
                false,
                it as () -> Unit,
                X0.b_2.c(1294571271, { chipComposer: Composer, chipChanged: Int ->
                    if ((chipChanged and 3) == 2 && (chipComposer as r_2).B()) {
                        chipComposer.P()
                        return@c
                    }
                    N2_2.b(
                        spec.name, null, 0L, Q1.b_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, chipComposer, 3072, 0, 131062,
                    )
                }, composerImpl),
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                composerImpl,
                390,
                0,
                4088,
            )
        }
    }

    private companion object {
        /** Replaces the edited filter with a copy of [spec] that keeps the edited filter's id and name. */
        @JvmStatic
        fun selectAsCustomFilter(filterState: MutableState<Any?>, spec: FilterSpec) {
            // The accessor editedFilter is read twice, once for id and once for name,
            // before the copy is written back through setEditedFilter. The copy's third
            // positional argument is the literal "Custom".
            SettingsScreenKt.setEditedFilter(
                filterState,
                spec.copy(
                    SettingsScreenKt.editedFilter(filterState).id,
                    SettingsScreenKt.editedFilter(filterState).name,
                    "Custom",
                ),
            )
        }
    }
}
