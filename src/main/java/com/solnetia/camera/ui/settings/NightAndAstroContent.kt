/*
 * Shows sliders for the night and astro frame counts and a toggle for preferring Lumen's night
 * stacking, each writing into PhotoSettings through SettingsStore.photo. Each slider hands over a
 * Float that is converted to Int before it is stored. The toggle's description switches on whether
 * the given extensions include the night id.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable

import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.PhotoSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.common.SliderRow
import com.solnetia.camera.ui.common.ToggleRow

@Composable
internal fun NightAndAstroContent(settings: LumenSettings, extensions: Collection<Int>) {
    // Extension 3 is the phone's own night mode.
    val ownHasNight = 3 in extensions

    // With Slider-style semantics, steps = 11 gives eleven stops between the ends, so there are
    // thirteen positions: every whole count from 4 to 16.
    SliderRow(
        title = "Night frames",
        value = settings.photo.nightFrames.toFloat(),
        onChange = { setNightFrames(it) },
        range = 4f..16f,
        steps = 11,
        format = { it.toInt().toString() },
    )

    ToggleRow(
        title = "Always use Lumen Night",
        subtitle = if (ownHasNight) {
            "Your phone has its own Night engine — Lumen uses it unless this is on"
        } else {
            "Your phone has no Night engine, so Lumen's stacking is used"
        },
        checked = settings.photo.preferLumenNight,
        onCheckedChange = { setPreferLumenNight(it) },
    )

    // No steps are passed here, so fractional values between 6 and 30 can reach the setter.
    SliderRow(
        title = "Astro frames",
        value = settings.photo.astroFrames.toFloat(),
        onChange = { setAstroFrames(it) },
        range = 6f..30f,
        format = { it.toInt().toString() },
    )
}

private fun setNightFrames(frames: Float) = SettingsStore.photo { withNightFrames(frames, it) }

private fun withNightFrames(frames: Float, settings: PhotoSettings) =
    settings.copy(nightFrames = frames.toInt())

private fun setAstroFrames(frames: Float) = SettingsStore.photo { withAstroFrames(frames, it) }

/**
 * toInt truncates, so a slider value of 12.8 is stored as 12 frames.
 */
private fun withAstroFrames(frames: Float, settings: PhotoSettings) =
    settings.copy(astroFrames = frames.toInt())

private fun setPreferLumenNight(prefer: Boolean) = SettingsStore.photo { withPreferLumenNight(prefer, it) }

private fun withPreferLumenNight(prefer: Boolean, settings: PhotoSettings) =
    settings.copy(preferLumenNight = prefer)
