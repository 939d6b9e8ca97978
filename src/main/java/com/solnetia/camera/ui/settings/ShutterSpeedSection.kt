/*
 * Renders the shutter-speed picker of the exposure settings. With manual sensor control, it lists
 * the SHUTTERS that the lens's exposureRange accepts, with 0 as Auto, plus a tip on motion blur;
 * without it, it shows only a note that the setting is fixed. A pick is written by handing
 * exposurePageUp a transform that copies ProValues with the new shutterNs. The two branches use
 * separate groups, so switching between them discards the other branch's remembered callbacks.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.ProValues
import com.solnetia.camera.ui.camera.shutterLabel as formatShutter
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.Hint

class ShutterSpeedSection(
    private val caps: Caps,
    private val pro: ProValues,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (caps.manualSensor) {
            composer.startReplaceableGroup(1201721468)
            // 0 stands for Auto and is always offered
            val options = SHUTTERS.filter { it == 0L || caps.exposureRange?.contains(it) != false }
            composer.startReplaceableGroup(1562789263)
            var label = composer.rememberedValue()
            if (label === Composer.Empty) {
                label = { value: Long -> shutterLabel(value) }
                composer.updateRememberedValue(label)
            }
            composer.endReplaceableGroup()
            // onSelect captures nothing, so it is remembered once without a key and reused on
            // every pass.
            composer.startReplaceableGroup(1562790791)
            var onSelect = composer.rememberedValue()
            if (onSelect === Composer.Empty) {
                onSelect = { value: Long -> shutterUpdate(value) }
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceableGroup()
            Choice(
                title = null,
                options = options,
                selected = pro.shutterNs,
                label = label as (Long) -> String,
                onSelect = onSelect as (Long) -> Unit,
                composer = composer,
                changed = 199686,
            )
            Hint(
                text = "Fast speeds freeze motion; slow speeds blur it (use a tripod).",
                composer = composer,
                changed = 6,
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1562795173)
            Hint(
                text = "Not adjustable on this lens.",
                composer = composer,
                changed = 6,
            )
            composer.endReplaceableGroup()
        }
    }

    companion object {
        /**
         * The camera package's shutterLabel is imported as formatShutter because this companion
         * declares its own shutterLabel; only non-zero values reach it.
         */
        private fun shutterLabel(value: Long): String = if (value == 0L) "Auto" else formatShutter(value)

        private fun withShutter(shutterNs: Long, values: ProValues): ProValues = values.copy(shutterNs = shutterNs)

        private fun shutterUpdate(v: Long) {
            exposurePageUp { withShutter(v, it) }
        }
    }
}
