/*
 * Renders the Presets page list from s.presets: a hint only when the list is empty, then one row
 * per preset, then a full-width button that starts naming a new preset. Each row holds the mode
 * icon, a text column with the name and a mode and filter subtitle, and apply and delete buttons
 * whose callbacks capture that row's preset. The shared name and naming delegates are written here
 * only through resetNaming, which the new-preset button calls.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import M0.X2_2
import M0.Y2_2
import M0.Y_2
import M0.u0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.solnetia.camera.data.Filters
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Preset
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.camera.ControlsKt
import com.solnetia.camera.ui.common.ComponentsKt
import v0.m0_2
import v0.p0_2

/**
 * Presets page list: a hint when there are no presets, one row per preset
 * (mode icon, name, mode and filter, apply and delete buttons) and the button
 * that starts naming a new preset.
 */
internal class PresetList(
    private val s: LumenSettings,
    private val nameDelegate: MutableState<Any?>,
    private val namingDelegate: MutableState<Any?>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as Composer, (o2 as Number).toInt())
        return f4.o_2.a
    }

    fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val skipping = composer as P0.r_2
            if (skipping.B()) {
                skipping.P()
                return
            }
        }
        // Every impl.V call is closed by impl.p(false) before the next V, and each impl.Z inside
        // the loop by an impl.p(true); removing or reordering one breaks this pairing for the
        // calls that follow.
        val impl = composer as P0.r_2
        impl.V(275575456)
        // With an empty list the hint is shown and the loop body never runs, so only the
        // new-preset button follows the hint.
        if (s.presets.isEmpty()) {
            ComponentsKt.Hint(
                "A preset remembers your mode, photo & video settings, filter and manual exposure \u2014 e.g. \"Concert\", \"Night walk\" or \"Product shots\".",
                impl, 6,
            )
        }
        impl.p(false)
        impl.V(275582101)
        val iterator = s.presets.iterator()
        val empty = Composer.Empty
        val base = Modifier
        while (iterator.hasNext()) {
            val preset = iterator.next()
            // Row node
            val rowPolicy = m0_2.b(v0.k_2.a, b1.b_2.m0, impl, 48)
            val rowHash = impl.P
            val rowLocals = impl.m()
            val rowModifier = b1.a_2.d(impl, base)
            val factory = y1.j_2.b
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            val setMeasurePolicy = y1.j_2.f
            P0.e_2.c0(impl, rowPolicy, setMeasurePolicy)
            val setLocals = y1.j_2.e
            P0.e_2.c0(impl, rowLocals, setLocals)
            val setHash = y1.j_2.g
            // The hash setter runs only when impl.O is true or the value from impl.K() differs
            // from rowHash, so an unchanged row skips it.
            if (impl.O || impl.K() != rowHash) {
                b.n_2.p(rowHash, impl, rowHash, setHash)
            }
            val setModifier = y1.j_2.d
            P0.e_2.c0(impl, rowModifier, setModifier)
            val rowScope = p0_2.a
            val icon = ControlsKt.modeIcon(preset.mode)
            val colorSchemeLocal = Y_2.a
            M0.q0_2.a(icon, null, null, (impl.k(colorSchemeLocal) as M0.W_2).a, impl, 48, 4)
            v0.c_2.b(impl, androidx.compose.foundation.layout.c_2.m(base, 12))
            // Column node with the name and the mode/filter line
            val columnModifier = rowScope.a(base, true)
            // The column reuses the row's factory and setter values from y1.j_2, so both nodes are
            // built the same way.
            val columnPolicy = v0.u_2.a(v0.k_2.c, b1.b_2.o0, impl, 0)
            val columnHash = impl.P
            val columnLocals = impl.m()
            val columnContentModifier = b1.a_2.d(impl, columnModifier)
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            P0.e_2.c0(impl, columnPolicy, setMeasurePolicy)
            P0.e_2.c0(impl, columnLocals, setLocals)
            if (impl.O || impl.K() != columnHash) {
                b.n_2.p(columnHash, impl, columnHash, setHash)
            }
            P0.e_2.c0(impl, columnContentModifier, setModifier)
            val name = preset.name
            val typographyLocal = Y2_2.a
            N2_2.b(
                name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (impl.k(typographyLocal) as X2_2).j, impl, 0, 0, 65534,
            )
            // The subtitle joins the mode label and the filter name with a middle dot: a mode
            // labelled "Video" and a filter named "Warm" give "Video · Warm". The filter is looked
            // up with Filters.find from preset.look and its filter.
            val subtitle = preset.mode.label + " \u00b7 " +
                Filters.find(preset.look, preset.look.filter).name
            val subtitleStyle = (impl.k(typographyLocal) as X2_2).l
            N2_2.b(
                subtitle, null, (impl.k(colorSchemeLocal) as M0.W_2).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, subtitleStyle, impl, 0, 0, 65530,
            )
            // Closes the pairing with the column's impl.Z; the later p(true) at the end of the
            // loop body closes the row's.
            impl.p(true)
            impl.V(86855028)
            // The apply callback is rebuilt when impl.h(preset) is true or the sentinel is read
            // back, so each row's stored callback is tied to the preset it was built for.
            val presetChangedForApply = impl.h(preset)
            var onApply = impl.K()
            if (presetChangedForApply || onApply === empty) {
                onApply = object : Function0<Any?> {
                    override fun invoke(): Any? = applyPreset(preset)
                }
                impl.f0(onApply)
            }
            impl.p(false)
            u0_2.g(
                onApply as Function0<Any?>, null, false, null, null, null, null, null, null,
                `ComposableSingletons$SettingsScreenKt`.lambda_23, impl, 805306368, 510,
            )
            impl.V(86857816)
            // Follows the same rebuild rule as apply; deletion goes by preset.id, not by position
            // in the list.
            val presetChangedForDelete = impl.h(preset)
            var onDelete = impl.K()
            if (presetChangedForDelete || onDelete === empty) {
                onDelete = object : Function0<Any?> {
                    override fun invoke(): Any? = deletePreset(preset)
                }
                impl.f0(onDelete)
            }
            impl.p(false)
            u0_2.d(
                onDelete as Function0<Any?>, null, false, null, null,
                `ComposableSingletons$SettingsScreenKt`.lambda_24, impl, 196608, 30,
            )
            impl.p(true)
        }
        impl.p(false)
        impl.V(275606994)
        val name = nameDelegate
        val naming = namingDelegate
        // There is no per-pass check here, so once a callback is stored, the same object is reused
        // with the delegates it captured first.
        var onNew = impl.K()
        if (onNew === empty) {
            onNew = object : Function0<Any?> {
                override fun invoke(): Any? = resetNaming(name, naming)
            }
            impl.f0(onNew)
        }
        impl.p(false)
        u0_2.f(
            onNew as Function0<Any?>, androidx.compose.foundation.layout.c_2.c(base, 1.0f), false, null, null, null, null,
            null, null, `ComposableSingletons$SettingsScreenKt`.lambda_25, impl, 805306422,
        )
    }

    companion object {
        fun deletePreset(preset: Preset): f4.o_2 {
            SettingsStore.deletePreset(preset.id)
            return f4.o_2.a
        }

        fun applyPreset(preset: Preset): f4.o_2 {
            SettingsStore.applyPreset(preset)
            return f4.o_2.a
        }

        /**
         * Clears the name before setting naming to true, so a new naming round starts with an
         * empty field instead of the last typed name.
         */
        fun resetNaming(name: MutableState<Any?>, naming: MutableState<Any?>): f4.o_2 {
            presetsPageSetName(name, "")
            presetsPageSetNaming(naming, true)
            return f4.o_2.a
        }
    }
}
