package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/** Video pipeline settings. */
@Serializable
data class VideoSettings(
    val res: VideoRes = VideoRes.UHD,
    val fps: Int = 30,
    val hdr: VideoHdr = VideoHdr.Sdr,
    val stabilization: Stabilization = Stabilization.Standard,
    val horizonLock: Boolean = false,
    val horizonRange: Int = 360,
    val bitrate: Bitrate = Bitrate.Auto,
    val audio: Boolean = true,
    val audioSource: AudioSrc = AudioSrc.Camcorder,
    val flatProfile: Boolean = false,
    val mirrorFront: Boolean = false,
    val slowMoFps: Int = 240,
    val slowMoRes: VideoRes = VideoRes.HD,
    val timelapseSpeed: Int = 10,
    val torchWhileRecording: Boolean = false,
    val geotag: Boolean = false,
    val logCurve: LogCurve = LogCurve.Cine,
    val viewAssist: Boolean = true,
    val lockAe: Boolean = false,
    val lockAwb: Boolean = false,
    val cinematicBars: Boolean = true,
    val cinematicFps: Int = 24,
    val photoWhileRecording: Boolean = false,
)
