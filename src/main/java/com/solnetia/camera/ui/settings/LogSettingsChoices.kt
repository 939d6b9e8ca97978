/*
 * Draws the LOG section of the video settings: two switches and a curve picker, all reading their
 * state from settings. Each change goes through a companion setter, which gives updateVideoSettings a
 * lambda that copies the received VideoSettings with one field replaced.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.data.LogCurve
import com.solnetia.camera.data.VideoSettings
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.ToggleRow

internal class LogSettingsChoices(
    private val settings: VideoSettings,
) {
    @Composable
    operator fun invoke() {
        ToggleRow(
            title = "Record LOG",
            subtitle = "Flat profile for colour grading in an editor",
            checked = settings.flatProfile,
            onCheckedChange = ::setFlatProfile,
        )
        // The curve picker is shown and can be changed whether or not flatProfile is on.
        Choice(
            title = "LOG curve",
            options = LogCurve.entries,
            selected = settings.logCurve,
            onSelect = ::setLogCurve,
            label = ::curveLabel,
            description = ::curveDescription,
        )
        // viewAssist is also read and written independently of flatProfile here.
        ToggleRow(
            title = "View assist",
            subtitle = "Show a normal-looking preview while recording LOG",
            checked = settings.viewAssist,
            onCheckedChange = ::setViewAssist,
        )
    }

    private companion object {
        fun curveLabel(curve: LogCurve): String = curve.label

        fun curveDescription(curve: LogCurve): String = curve.desc

        /**
         * The switch's new checked state is stored as it is in flatProfile.
         */
        fun setFlatProfile(enabled: Boolean) = updateVideoSettings { withFlatProfile(enabled, it) }

        fun setViewAssist(enabled: Boolean) = updateVideoSettings { withViewAssist(enabled, it) }

        fun setLogCurve(curve: LogCurve) = updateVideoSettings { withLogCurve(curve, it) }

        fun withFlatProfile(enabled: Boolean, settings: VideoSettings) = settings.copy(flatProfile = enabled)

        fun withViewAssist(enabled: Boolean, settings: VideoSettings) = settings.copy(viewAssist = enabled)

        fun withLogCurve(curve: LogCurve, settings: VideoSettings) = settings.copy(logCurve = curve)
    }
}
