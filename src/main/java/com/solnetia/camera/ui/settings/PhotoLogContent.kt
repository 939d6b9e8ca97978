/*
 * Shows the photo LOG switch, the LOG curve choice and a hint on where LOG is processed. The
 * switch writes the log flag into PhotoSettings through updatePhotoPage. The curve is read from
 * the video section of LocalSettings and written through SettingsStore.video, so photo and video
 * use one shared curve. The hint text depends on caps.toneCurve.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.LogCurve
import com.solnetia.camera.data.PhotoSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.VideoSettings
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.Hint
import com.solnetia.camera.ui.common.ToggleRow
import com.solnetia.camera.ui.theme.LocalSettings

private fun withLog(enabled: Boolean, it: PhotoSettings) = it.copy(log = enabled)

private fun withLogCurve(curve: LogCurve, it: VideoSettings) = it.copy(logCurve = curve)

/** LOG toggle + curve choice, with contextual hint on where LOG is applied. */
@Composable
internal fun PhotoLogContent(settings: PhotoSettings, caps: Caps) {
  ToggleRow(
      "Shoot LOG", "Flat, low-contrast photos that keep the most highlight and shadow detail for editing",
      settings.log, onCheckedChange = ::onLogToggle,
  )
  // The curve comes from the video section of the composition-wide settings, because the
  // PhotoSettings parameter does not hold it.
  val ls = LocalSettings.current
  Choice(
      "LOG curve", LogCurve.entries, ls.video.logCurve, ::logCurveLabel, description = ::logCurveDescription,
      onSelect = ::onLogCurveSelected,
  )
  // When toneCurve is false, the hint says that LOG is done on the GPU instead of in the camera's
  // image processor.
  Hint(
      if (caps.toneCurve) "Your camera applies LOG in its image processor (best quality)."
      else "LOG is applied by Lumen's GPU pipeline on this camera.",
  )
}

private fun logCurveLabel(curve: LogCurve) = curve.label

private fun logCurveDescription(curve: LogCurve) = curve.desc

/** The LOG curve is shared with video, so it is stored in the video settings. */
private fun onLogCurveSelected(curve: LogCurve) {
  SettingsStore.video { withLogCurve(curve, it) }
}

/**
 * Only the photo flag changes here; video LOG settings are left as they are.
 */
private fun onLogToggle(enabled: Boolean) {
  updatePhotoPage { withLog(enabled, it) }
}
