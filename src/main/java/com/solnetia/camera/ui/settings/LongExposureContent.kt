/*
 * Shows one slider for the long-exposure frame count plus a hint, storing the value into
 * PhotoSettings.longFrames through SettingsStore.photo.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable

import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.PhotoSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.common.Hint
import com.solnetia.camera.ui.common.SliderRow

@Composable
internal fun LongExposureContent(settings: LumenSettings) {
    // No steps are given, so the slider moves continuously between 6 and 30.
    SliderRow(
        title = "Frames",
        value = settings.photo.longFrames.toFloat(),
        onChange = { setLongFrames(it) },
        range = 6f..30f,
        format = { it.toInt().toString() },
    )

    Hint("More frames = longer, smoother blur. Hold still or use a tripod.")
}

private fun setLongFrames(frames: Float) = SettingsStore.photo { withLongFrames(frames, it) }

/**
 * toInt truncates, so 17.6 is stored as 17.
 */
private fun withLongFrames(frames: Float, settings: PhotoSettings) =
    settings.copy(longFrames = frames.toInt())
