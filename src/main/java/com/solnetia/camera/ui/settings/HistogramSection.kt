/*
 * Renders the viewfinder overlay options: histogram type, zebra stripes with their threshold, and
 * the ISO and shutter readout. All five fields change through updateViewSettings, each by copying
 * ViewSettings with one field replaced, and the threshold slider depends on the zebras flag.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.data.HistogramType
import com.solnetia.camera.data.ViewSettings
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.SliderRow
import com.solnetia.camera.ui.common.ToggleRow

/** Viewfinder histogram, zebras and exposure readout. */
internal class HistogramSection(
    private val settings: ViewSettings,
) {

    @Composable
    operator fun invoke() {
        Choice(
            "Histogram", HistogramType.entries, settings.histogram,
            { histogramLabelText(it) }, onSelect = { selectHistogramAction(it) },
        )
        ToggleRow(
            "Zebras", "Stripes over blown-out highlights",
            settings.zebras,
            onCheckedChange = { updateZebras(it) },
        )
        // The slider is composed only while zebras is on; turning zebras off changes only that
        // flag, so the stored zebraLevel is kept.
        if (settings.zebras) {
            // The range limits what the slider can pass to updateZebraLevel to 0.7..1.0.
            SliderRow(
                title = "Zebra level", value = settings.zebraLevel, range = 0.7f..1.0f,
                onChange = { updateZebraLevel(it) },
                format = { zebraLevelLabelText(it) },
            )
        }
        ToggleRow(
            "Show ISO & shutter readout",
            "Small text in the corner of the viewfinder",
            settings.showReadout,
            onCheckedChange = { updateShowReadout(it) },
        )
    }

    companion object {
        private fun histogramLabelText(h: HistogramType): String = h.label
        private fun selectHistogramAction(h: HistogramType) = updateViewSettings(copy@{ it -> it.copy(histogram = h) })
        /**
         * Scales to a percentage and truncates toward zero with toInt, so 1.0 shows 100%.
         */
        private fun zebraLevelLabelText(f: Float): String = "${(f * 100).toInt()}%"
        private fun updateShowReadout(on: Boolean) = updateViewSettings(copy@{ it -> it.copy(showReadout = on) })
        private fun updateZebraLevel(f: Float) = updateViewSettings(copy@{ it -> it.copy(zebraLevel = f) })
        private fun updateZebras(on: Boolean) = updateViewSettings(copy@{ it -> it.copy(zebras = on) })
    }
}
