/*
 * Renders the video stabilization settings as a Compose section. It shows a mode picker filtered
 * by the camera's Caps, then a horizon-lock toggle, and, only while that toggle is on, a
 * lock-range picker. Every change goes through updateVideoSettings as a copy of the settings.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.Stabilization
import com.solnetia.camera.data.VideoSettings
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.ToggleRow

internal class VideoPageStabilizationSection(val settings: VideoSettings, val caps: Caps) {
    @Composable
    operator fun invoke() {
        // Only offer the stabilization modes this camera supports; Off is always available.
        val it = Stabilization.entries.filter { s -> s == Stabilization.Off || (s == Stabilization.Standard && caps.videoStab) || (s == Stabilization.Enhanced && caps.previewStab) }
        // Picking a mode copies the settings with only stabilization replaced, so the other fields
        // keep their values.
        Choice(null, it, settings.stabilization, { it.label }, { it.desc }, { s -> updateVideoSettings({ settings -> settings.copy(stabilization = s) }) })
        val checked = settings.horizonLock
        ToggleRow("Horizon lock", "Keeps the horizon level even if you tilt the phone — works on every phone", checked) { checked -> updateVideoSettings({ settings -> settings.copy(horizonLock = checked) }) }
        if (settings.horizonLock) {
          // A value of 360 or more is labelled as full rotation and any smaller value as a
          // symmetric tilt, so 25 shows as ±25°.
          Choice<Int>("Lock range", listOf(360, 45, 25, 15, 10), settings.horizonRange, { it -> if (it >= 360) "360° (full)" else ("±" + it + "°") }, { it -> if (it >= 360) "Footage stays upright however you turn the phone — even upside down. Switches to the ultra-wide lens to make up for the crop." else "Levels small tilts only. Bigger range = more cropping" }, { range -> updateVideoSettings({ settings -> settings.copy(horizonRange = range) }) })
        }
    }
  }
