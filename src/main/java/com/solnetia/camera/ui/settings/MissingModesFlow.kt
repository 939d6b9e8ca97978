/*
 * Lays out one unselected chip per mode in `missing`, each with a `ModeChipLabel` and a
 * `ModeChipIcon`. A click updates the settings through `SettingsStore.controls`, adding that mode
 * to `pinnedModes`. The chips never show a selected state, and this class does not remove a chip
 * itself, since `missing` comes in fixed when the class is constructed.
 */
package com.solnetia.camera.ui.settings

import M0.U_2
import androidx.compose.runtime.Composer
import com.solnetia.camera.data.ControlSettings
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.SettingsStore
import androidx.compose.foundation.layout.FlowRowScope

/**
 * One pill per mode that isn't already pinned. Tapping a pill adds that single
 * mode to [ControlSettings.pinnedModes].
 */
internal class MissingModesFlow(private val missing: List<Mode>) : (FlowRowScope, Composer, Int) -> Unit {

    override fun invoke(flowRowScope: FlowRowScope, composer: Composer, changed: Int) {
        // `changed` = 16 or 18 gives 16 under the 0x11 mask, which permits skipping; a value such
        // as 17 always runs.
        if ((changed and 0x11) == 16) {
            val skipping = composer as P0.r_2
            if (skipping.B()) {
                skipping.P()
                return
            }
        }

        // Chips follow the order of `missing`; an empty list draws nothing.
        for (mode in missing) {
            val composerImpl = composer as P0.r_2
            composerImpl.V(-1500869573)
            val modeChanged = composerImpl.f(mode)
            var onPin: Any? = composerImpl.K()
            // Each chip's lambda is rebuilt only when its mode changes or no value has been stored
            // yet, so it always pins the mode it is drawn for.
            if (modeChanged || onPin === Composer.Empty) {
                onPin = { addPinnedMode(mode) }
                composerImpl.f0(onPin)
            }

            val onPinClick = onPin as () -> Unit
            composerImpl.p(false)
            U_2.a(
                false,
                onPinClick,
                X0.b_2.c(-85702965, ModeChipLabel(mode), composerImpl),
                null,
                false,
                X0.b_2.c(1799097230, ModeChipIcon(mode), composerImpl),
                null,
                C0.e_2.a,
                null,
                null,
                null,
                null,
                composerImpl,
                196998,
                0,
                3928
            )
        }
    }

    companion object {
        private fun addPinnedMode(mode: Mode) {
            SettingsStore.controls { pinMode(mode, it) }
        }

        /** Returns a copy of [settings] with [m] added to `pinnedModes`.  */
        private fun pinMode(m: Mode, settings: ControlSettings): ControlSettings {
            // The `plus` returns a new collection with `m` added, and `copy` leaves every other
            // field as it was.
            return settings.copy(pinnedModes = settings.pinnedModes + m)
        }
    }
}
