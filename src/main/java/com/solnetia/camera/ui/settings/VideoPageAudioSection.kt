/*
 * Shows the audio rows of the video settings: a record-audio toggle, a microphone picker over
 * every AudioSrc value, and a hint. Each change is written back through updateVideoSettings as a
 * copy of the settings.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.data.AudioSrc
import com.solnetia.camera.data.VideoSettings
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.Hint
import com.solnetia.camera.ui.common.ToggleRow

internal class VideoPageAudioSection(val settings: VideoSettings) {
    @Composable
    operator fun invoke() {
        val checked = settings.audio
        ToggleRow("Record audio", null, checked) { checked -> updateVideoSettings({ it.copy(audio = checked) }) }
        // The picker is shown even when audio recording is off.
        Choice("Microphone", AudioSrc.entries, settings.audioSource, { it.label }, { it.desc }, { a -> updateVideoSettings({ it.copy(audioSource = a) }) })
        Hint("USB and wired microphones are used automatically when plugged in.")
    }
  }
