/*
 * Draws the back button of a scaffolded settings page and passes onBack to it unchanged, so this
 * class adds no logic of its own to the back action.
 */
package com.solnetia.camera.ui.settings

import M0.u0_2
import androidx.compose.runtime.Composer

/**
 * Back button of a scaffolded settings page.
 */
internal class ScaffoldedBack(
    private val onBack: Function0<Any?>,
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
        u0_2.d(
            onBack, null, false, null, null,
            `ComposableSingletons$SettingsScreenKt`.lambda_1, composer, 196608, 30,
        )
    }
}
