/*
 * Renders the controls settings page as a composable body: an "Open in" choice over every
 * LaunchMode, then two toggles that keep the filter and the exposure between sessions. Each row
 * reads its current value from the ControlSettings passed in. Each callback hands controlsPageUpdate a
 * transform that copies ControlSettings with one field changed. The callbacks capture nothing, so
 * each is remembered once in its own replaceable group and the same instance is reused on every
 * later pass.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import com.solnetia.camera.data.ControlSettings
import com.solnetia.camera.data.LaunchMode
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.ToggleRow

class RememberSection(
    private val settings: ControlSettings,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The page is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping; any other value runs the whole page again.
        if ((changed and 3) != 2 || !composer.skipping) {
            composer.startReplaceableGroup(774309276)
            // rememberedValue returns Composer.Empty on the first pass; the lambda stored then is
            // handed back on later passes, so Choice sees a stable label function.
            var label = composer.rememberedValue()
            if (label === Composer.Empty) {
                label = { mode: LaunchMode -> launchLabel(mode) }
                composer.updateRememberedValue(label)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(774309747)
            var onSelect = composer.rememberedValue()
            if (onSelect === Composer.Empty) {
                onSelect = { mode: LaunchMode -> onLaunchSelect(mode) }
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceableGroup()
            // options comes from LaunchMode.entries, so every mode is listed in declaration order;
            // the casts recover the function types from the untyped slot values.
            Choice(
                title = "Open in",
                options = LaunchMode.entries,
                selected = settings.launch,
                label = label as (LaunchMode) -> String,
                onSelect = onSelect as (LaunchMode) -> Unit,
                composer = composer,
                changed = 199686,
            )
            // Groups open and close in the same order on every pass, so each rememberedValue call
            // reads back the slot written for that same callback.
            composer.startReplaceableGroup(774314235)
            var onFilterChange = composer.rememberedValue()
            if (onFilterChange === Composer.Empty) {
                onFilterChange = { preserve: Boolean -> onPreserveFilterChange(preserve) }
                composer.updateRememberedValue(onFilterChange)
            }
            composer.endReplaceableGroup()
            ToggleRow(
                title = "Filter",
                subtitle = "Keep the last filter instead of starting from Original",
                checked = settings.preserveFilter,
                onCheckedChange = onFilterChange as (Boolean) -> Unit,
                composer = composer,
                changed = 24630,
            )
            composer.startReplaceableGroup(774318365)
            var onExposureChange = composer.rememberedValue()
            if (onExposureChange === Composer.Empty) {
                onExposureChange = { preserve: Boolean -> onPreserveExposureChange(preserve) }
                composer.updateRememberedValue(onExposureChange)
            }
            composer.endReplaceableGroup()
            ToggleRow(
                title = "Exposure",
                subtitle = "Keep your brightness adjustment",
                checked = settings.preserveExposure,
                onCheckedChange = onExposureChange as (Boolean) -> Unit,
                composer = composer,
                changed = 24630,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        private fun launchLabel(mode: LaunchMode): String = mode.label

        private fun onLaunchSelect(mode: LaunchMode) {
            // Only launch changes; copy keeps preserveFilter and preserveExposure as they were.
            controlsPageUpdate { it.copy(launch = mode) }
        }

        private fun onPreserveFilterChange(preserve: Boolean) {
            controlsPageUpdate { it.copy(preserveFilter = preserve) }
        }

        private fun onPreserveExposureChange(preserve: Boolean) {
            controlsPageUpdate { it.copy(preserveExposure = preserve) }
        }
    }
}
