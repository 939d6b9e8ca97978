/*
 * Draws the text field of the preset naming dialog. Its value is read from the shared name
 * delegate on each pass, and every edit is written back through onNameChanged, so the field and
 * the confirm button's onConfirm see the same text.
 */
package com.solnetia.camera.ui.settings

import M0.l1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

/**
 * Name field of the preset naming dialog.
 */
internal class PresetNameField(
    private val nameDelegate: MutableState<Any?>,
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
        val v = presetsPageName(nameDelegate)
        val impl = composer as P0.r_2
        impl.V(275621452)
        val name = nameDelegate
        var onNameChange = impl.K()
        // The change callback is created once and then reused, bound to the delegate it captured
        // on its first pass.
        if (onNameChange === Composer.Empty) {
            onNameChange = object : Function1<Any?, Any?> {
                override fun invoke(o: Any?): Any? = onNameChanged(name, o as String)
            }
            impl.f0(onNameChange)
        }
        impl.p(false)
        l1_2.a(
            v, onNameChange as Function1<Any?, Any?>, null, false, false, null, null,
            `ComposableSingletons$SettingsScreenKt`.lambda_29, null, null, null, null, null,
            false, null, null, null, true, 0, 0, null, null, null, impl, 12582960, 12582912, 0, 8257404,
        )
    }

    companion object {
        // Names are cut to 24 characters.
        fun onNameChanged(nameDelegate: MutableState<Any?>, v: String): f4.o_2 {
            // Only the length is limited, unlike the folder field: any character is allowed, and a
            // 30-character paste keeps its first 24 characters.
            presetsPageSetName(nameDelegate, v.take(24))
            return f4.o_2.a
        }
    }
}
