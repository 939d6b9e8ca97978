/*
 * Lays out the on/off options of the video settings page, with one ToggleRow per boolean field of
 * VideoSettings. Each row reads its current value from settings. When a row is flipped, it calls
 * updateVideoSettings with a copy that changes only that field, so rows never overwrite one
 * another's values.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.VideoSettings
import com.solnetia.camera.ui.common.ToggleRow

/**
 * caps is read only for the flash check below.
 */
internal class VideoPageToggleSection(val settings: VideoSettings, val caps: Caps) {
    @Composable
    operator fun invoke() {
        val photoWhileRecording = settings.photoWhileRecording
        ToggleRow("Photos while recording", "Adds a shutter button while filming. Off gives the smoothest video", photoWhileRecording) { checked -> updateVideoSettings({ it.copy(photoWhileRecording = checked) }) }
        val lockAe = settings.lockAe
        ToggleRow("Lock exposure", "Brightness won't change mid-clip", lockAe) { checked -> updateVideoSettings({ it.copy(lockAe = checked) }) }
        val lockAwb = settings.lockAwb
        ToggleRow("Lock white balance", "Colours won't shift mid-clip", lockAwb) { checked -> updateVideoSettings({ it.copy(lockAwb = checked) }) }
        // The torch toggle only makes sense on cameras with a flash unit.
        if (caps.flash) {
          val torchWhileRecording = settings.torchWhileRecording
          // When caps.flash is false the row is hidden, but torchWhileRecording keeps whatever
          // value was stored.
          ToggleRow("Torch on while recording", null, torchWhileRecording) { checked -> updateVideoSettings({ it.copy(torchWhileRecording = checked) }) }
        }
        val mirrorFront = settings.mirrorFront
        // This row and the location row always show, whatever the camera's capabilities.
        ToggleRow("Mirror front camera", null, mirrorFront) { checked -> updateVideoSettings({ it.copy(mirrorFront = checked) }) }
        val geotag = settings.geotag
        ToggleRow("Save location", null, geotag) { checked -> updateVideoSettings({ it.copy(geotag = checked) }) }
    }
  }
