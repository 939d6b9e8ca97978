/*
 * Draws the dismiss button of the preset naming dialog, whose only effect is to set the shared
 * naming flag to false through closeNaming. The typed name is left as it is, and resetNaming
 * clears it when a new naming round starts.
 */
package com.solnetia.camera.ui.settings

import M0.u0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

/**
 * Dismiss button of the preset naming dialog.
 */
internal class PresetNameDismissButton(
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
        impl.V(275631208)
        val naming = namingDelegate
        var onClose = impl.K()
        // The callback is built once and then reused, since it holds only the naming delegate.
        if (onClose === Composer.Empty) {
            onClose = object : Function0<Any?> {
                override fun invoke(): Any? = closeNaming(naming)
            }
            impl.f0(onClose)
        }
        impl.p(false)
        u0_2.g(
            onClose as Function0<Any?>, null, false, null, null, null, null, null, null,
            `ComposableSingletons$SettingsScreenKt`.lambda_27, impl, 805306374, 510,
        )
    }

    companion object {
        fun closeNaming(naming: MutableState<Any?>): f4.o_2 {
            // Nothing is saved here.
            presetsPageSetNaming(naming, false)
            return f4.o_2.a
        }
    }
}
