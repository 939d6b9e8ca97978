/*
 * Emits nothing of its own; P() is called only when changed and 3 equals 2 and B() returns true.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2

internal object NoIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Empty content slot.
        if (changed and 3 == 2 && (composer as r_2).B()) {
            (composer as r_2).P()
        }
    }
}
