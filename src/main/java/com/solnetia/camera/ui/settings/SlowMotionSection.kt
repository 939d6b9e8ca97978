/*
 * Renders the slow-motion controls: a resolution picker fed from the caps passed in, and a
 * frame-rate picker read from the observed State, so the rate list follows later changes to that
 * state. Each selection copies VideoSettings with one field replaced and hands the transform to
 * updateVideoSettings.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.VideoRes
import com.solnetia.camera.data.VideoSettings
import com.solnetia.camera.ui.common.Choice

/** Slow motion (high-speed capture): resolution and frame rate. */
internal class SlowMotionSection(
    private val caps: Caps,
    private val settings: VideoSettings,
    private val st: State<com.solnetia.camera.camera.CamState>,
) {

    @Composable
    operator fun invoke() {
        // Resolution options come straight from caps.highSpeedRes with no fallback, unlike the
        // frame-rate list below.
        Choice(
            "Resolution", caps.highSpeedRes, settings.slowMoRes,
            { resolutionLabelText(it) }, onSelect = { updateResolutionAction(it) },
        )
        // Fall back to 120/240 fps when no high-speed frame rates are reported.
        val hsFps = st.value.highSpeedFps.ifEmpty { listOf(120, 240) }
        Choice(
            "Frame rate", hsFps, settings.slowMoFps,
            { fpsLabelText(it) }, onSelect = { updateSlowMoFps(it) },
        )
    }

    companion object {
        private fun resolutionLabelText(r: VideoRes): String = r.label
        private fun updateResolutionAction(r: VideoRes) = updateVideoSettings(copy@{ it -> it.copy(slowMoRes = r) })
        private fun fpsLabelText(fps: Int): String = "$fps fps"

        private fun updateSlowMoFps(fps: Int) = updateVideoSettings(copy@{ it -> it.copy(slowMoFps = fps) })
    }
}
