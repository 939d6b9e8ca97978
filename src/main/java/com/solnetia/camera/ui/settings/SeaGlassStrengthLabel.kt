/*
 * Shows g.label as a single line of text; the call differs from the page title's only in a few
 * fixed arguments.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import androidx.compose.runtime.Composer
import com.solnetia.camera.ui.glass.GlassStrength

/**
 * Single-line label of a glass strength choice.
 */
internal class SeaGlassStrengthLabel(
    private val g: GlassStrength,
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
        // The label is read from g on every pass that is not skipped, so each GlassStrength
        // instance shows its own label.
        N2_2.b(
            g.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
            composer, 0, 3072, 122878,
        )
    }
}
