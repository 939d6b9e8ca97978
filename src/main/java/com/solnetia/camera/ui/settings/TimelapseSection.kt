/*
 * Renders a timelapse speed picker over a fixed list of multipliers, with a line saying what one
 * minute of recording becomes, and stores the choice through updateVideoSettings.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.data.VideoSettings
import com.solnetia.camera.ui.common.Choice

/** Timelapse speed. */
internal class TimelapseSection(
    private val settings: VideoSettings,
) {

    @Composable
    operator fun invoke() {
        val speeds = listOf(2, 5, 10, 30, 60, 120, 300)
        Choice(
            "Speed", speeds, settings.timelapseSpeed,
            { speedLabelText(it) },
            description = { timelapseDescriptionText(it) },
            onSelect = { updateTimelapseSpeedAction(it) },
        )
    }

    companion object {
        private fun speedLabelText(x: Int): String = "${x}×"
        /**
         * Speed floored at 1 so it never divides by zero: 10× gives 60 / 10 = 6s and 120× gives
         * 0.5s.
         */
        private fun timelapseDescriptionText(speed: Int): String =
            "1 minute of real time becomes ${(60f / speed.coerceAtLeast(1)).toString().removeSuffix(".0")}s"
        private fun updateTimelapseSpeedAction(x: Int) = updateVideoSettings(copy@{ it -> it.copy(timelapseSpeed = x) })
    }
}
