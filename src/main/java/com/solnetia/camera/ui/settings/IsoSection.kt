/*
 * Renders the ISO picker of the exposure settings. When the lens allows manual sensor control, it
 * offers the ISO_CHOICES the lens accepts plus Auto, with a hint giving the range; otherwise it
 * shows only a hint. A pick goes to exposurePageUp as a transform that copies ProValues with the
 * new iso. Each branch sits in its own group, so when manualSensor flips, the old branch's slots
 * are dropped rather than reused by the other.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.ProValues
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.Hint

class IsoSection(
    private val caps: Caps,
    private val pro: ProValues,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skip only when the low two bits of changed equal 2 and the composer is skipping;
        // otherwise the branch chosen by caps.manualSensor is rebuilt.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (caps.manualSensor) {
            composer.startReplaceableGroup(1201181293)
            // 0 stands for Auto and is always offered
            val options = ISO_CHOICES.filter { it == 0 || caps.isoRange?.contains(it) != false }
            composer.startReplaceableGroup(1562771459)
            var label = composer.rememberedValue()
            if (label === Composer.Empty) {
                label = { value: Int -> isoLabel(value) }
                composer.updateRememberedValue(label)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1562772609)
            var onSelect = composer.rememberedValue()
            if (onSelect === Composer.Empty) {
                onSelect = { value: Int -> isoUpdate(value) }
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceableGroup()
            Choice(
                title = null,
                options = options,
                selected = pro.iso,
                label = label as (Int) -> String,
                onSelect = onSelect as (Int) -> Unit,
                composer = composer,
                changed = 199686,
            )
            Hint(
                text =
                    "Applies in Photo, Pro, Macro, Food, Document and Action. " +
                        "Lower = cleaner, higher = brighter but grainier. " +
                        "Range on this lens: ${caps.isoRange?.lower}–${caps.isoRange?.upper}.",
                composer = composer,
                changed = 0,
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1562780236)
            Hint(
                text = "This lens doesn't allow manual ISO — Lumen uses automatic exposure.",
                composer = composer,
                changed = 6,
            )
            composer.endReplaceableGroup()
        }
    }

    companion object {
        /**
         * Zero shows as "Auto"; any other value shows as its plain number, so 800 gives "800".
         */
        private fun isoLabel(value: Int): String = if (value == 0) "Auto" else value.toString()

        private fun withIso(iso: Int, values: ProValues): ProValues = values.copy(iso = iso)

        private fun isoUpdate(v: Int) {
            exposurePageUp { withIso(v, it) }
        }
    }
}
