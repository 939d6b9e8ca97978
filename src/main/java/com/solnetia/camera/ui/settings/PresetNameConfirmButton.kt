/*
 * Draws the confirm button of the preset naming dialog. Its callback is rebuilt whenever impl.h(s)
 * is true, so onConfirm counts presets in the s of that pass. onConfirm reads the typed name from
 * the shared delegate, saves through SettingsStore and then clears the naming flag.
 */
package com.solnetia.camera.ui.settings

import M0.u0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.SettingsStore

/**
 * Confirm button of the preset naming dialog: saves the preset under the typed
 * name, or a numbered default name when it is blank.
 */
internal class PresetNameConfirmButton(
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
        val impl = composer as P0.r_2
        impl.V(275625727)
        val settingsChanged = impl.h(s)
        val settings = s
        val name = nameDelegate
        val naming = namingDelegate
        var onSave = impl.K()
        // Unlike the dismiss button's callback, this one depends on s, so a stored callback is
        // replaced whenever impl.h(s) returns true.
        if (settingsChanged || onSave === Composer.Empty) {
            onSave = object : Function0<Any?> {
                override fun invoke(): Any? = onConfirm(settings, name, naming)
            }
            impl.f0(onSave)
        }
        impl.p(false)
        u0_2.g(
            onSave as Function0<Any?>, null, false, null, null, null, null, null, null,
            `ComposableSingletons$SettingsScreenKt`.lambda_26, impl, 805306368, 510,
        )
    }

    companion object {
        fun onConfirm(settings: LumenSettings, nameDelegate: MutableState<Any?>, namingDelegate: MutableState<Any?>): f4.o_2 {
            val name = presetsPageName(nameDelegate)
            // A blank or whitespace-only name falls back to a count-based name: with two saved
            // presets, "  " is saved as "Preset 3". The preset is stored with settings.lastMode.
            SettingsStore.savePreset(name.ifBlank { "Preset ${settings.presets.size + 1}" }, settings.lastMode)
            // naming is cleared only after savePreset returns; if that call throws, naming stays
            // set.
            presetsPageSetNaming(namingDelegate, false)
            return f4.o_2.a
        }
    }
}
