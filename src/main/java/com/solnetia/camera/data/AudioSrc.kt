/*
 * Audio input choices, each pairing a display label and description with the
 * MediaRecorder.AudioSource constant carried in source.
 */
package com.solnetia.camera.data

import android.media.MediaRecorder
import kotlinx.serialization.Serializable

@Serializable
enum class AudioSrc(val label: String, val desc: String, val source: Int) {
    Camcorder("Camcorder", "Tuned for video, with noise & wind reduction", MediaRecorder.AudioSource.CAMCORDER),
    Mic("Microphone", "Plain microphone input", MediaRecorder.AudioSource.MIC),
    Unprocessed("Raw", "Unprocessed audio — best for editing", MediaRecorder.AudioSource.UNPROCESSED),
    Voice("Voice", "Focuses on speech, cuts background noise", MediaRecorder.AudioSource.VOICE_RECOGNITION);
}
