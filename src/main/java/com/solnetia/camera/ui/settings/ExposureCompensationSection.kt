/*
 * Renders the brightness part of the exposure settings: a slider over the lens's
 * exposure-compensation range, then a toggle that keeps brightness across launches. The slider
 * works in whole index steps stored in ProValues.ev and is written through exposurePageUp. The
 * toggle writes ControlSettings.preserveExposure through SettingsStore.controls. Only the label
 * lambda depends on caps, so only it is rebuilt when caps changes.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.ControlSettings
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.ProValues
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.common.SliderRow
import com.solnetia.camera.ui.common.ToggleRow

class ExposureCompensationSection(
    private val caps: Caps,
    private val pro: ProValues,
    private val settings: LumenSettings,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The optional slider sits inside this outer group, so the toggle's group after it
            // keeps the same position whether or not the slider is shown.
            composer.startReplaceableGroup(1562799865)
            val evRange = caps.evRange
            // A range whose upper bound does not exceed its lower, such as 0..0, offers no
            // adjustment, so the slider is left out and only the toggle shows.
            if (evRange.upper > evRange.lower) {
                composer.startReplaceableGroup(1562804877)
                // changed(caps) is called on every pass, before rememberedValue, so the slot
                // layout stays fixed; when it returns true, the label is rebuilt around the new
                // caps.
                val capsChanged = composer.changed(caps)
                var label = composer.rememberedValue()
                if (capsChanged || label === Composer.Empty) {
                    label = { value: Float -> evLabel(caps, value) }
                    composer.updateRememberedValue(label)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1562806344)
                var onChange = composer.rememberedValue()
                if (onChange === Composer.Empty) {
                    onChange = { value: Float -> evUpdate(value) }
                    composer.updateRememberedValue(onChange)
                }
                composer.endReplaceableGroup()
                SliderRow(
                    title = "Brightness",
                    value = pro.ev.toFloat(),
                    range = evRange.lower.toFloat()..
                        evRange.upper.toFloat(),
                    steps = (evRange.upper - evRange.lower - 1).coerceAtLeast(0),
                    format = label as (Float) -> String,
                    onChange = onChange as (Float) -> Unit,
                    composer = composer,
                    changed = 196614,
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1562811650)
            var onToggle = composer.rememberedValue()
            if (onToggle === Composer.Empty) {
                onToggle = { preserve: Boolean -> onPreserveExposureChange(preserve) }
                composer.updateRememberedValue(onToggle)
            }
            composer.endReplaceableGroup()
            ToggleRow(
                title = "Remember exposure",
                subtitle = "Keep your brightness setting next time you open Lumen",
                checked = settings.controls.preserveExposure,
                onCheckedChange = onToggle as (Boolean) -> Unit,
                composer = composer,
                changed = 24630,
            )
        }
    }

    companion object {
        /**
         * The index is cut to an Int and scaled, and the sign is always printed: with an evStep of
         * 0.5, index 3 shows "+1.5 EV" and index 0 shows "+0.0 EV".
         */
        private fun evLabel(caps: Caps, value: Float): String = String.format("%+.1f EV", caps.evStep * value.toInt())

        private fun evUpdate(v: Float) {
            exposurePageUp { withEv(v, it) }
        }

        /**
         * toInt truncates toward zero, so a slider value of 2.7 is stored as 2 and -2.7 as -2.
         */
        private fun withEv(ev: Float, values: ProValues): ProValues = values.copy(ev = ev.toInt())

        private fun withPreserveExposure(preserve: Boolean, controls: ControlSettings): ControlSettings =
            controls.copy(preserveExposure = preserve)

        private fun onPreserveExposureChange(preserve: Boolean) {
            SettingsStore.controls { withPreserveExposure(preserve, it) }
        }
    }
}
