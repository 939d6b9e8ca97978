/*
 * Renders the cinematic video controls: a frame-rate picker limited to the rates the device
 * reports, and a letterbox toggle. Each choice is written back by copying the current
 * VideoSettings with one field changed and passing that transform to updateVideoSettings.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.VideoSettings
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.ToggleRow

/** Frame rate (24/25/30 fps) + 2.39:1 cinematic letterbox bars. */
internal class CinematicSection(
    private val settings: VideoSettings,
    private val caps: Caps,
) {

    @Composable
    operator fun invoke() {
        // Keeps the fixed 24, 25, 30 order but drops any rate missing from caps.fps, so the list
        // is empty if none of them match.
        val options = listOf(24, 25, 30).filter { it in caps.fps }
        Choice(
            title = "Frame rate",
            options = options,
            selected = settings.cinematicFps,
            onSelect = { updateFps(it) },
            label = { fpsLabel(it) },
        )
        ToggleRow(
            title = "2.39:1 letterbox",
            subtitle = "Widescreen black bars like a movie",
            checked = settings.cinematicBars,
            onCheckedChange = { updateCinematicBars(it) },
        )
    }

    companion object {
        private fun fpsLabelText(fps: Int): String = "$fps fps"

        private fun fpsLabel(fps: Int) = fpsLabelText(fps)
        private fun updateFps(fps: Int) = updateVideoSettings(copy@{ it -> it.copy(cinematicFps = fps) })
        private fun updateCinematicBars(on: Boolean) = updateVideoSettings(copy@{ it -> it.copy(cinematicBars = on) })
    }
}
