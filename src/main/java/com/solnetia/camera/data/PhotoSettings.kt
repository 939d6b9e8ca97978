package com.solnetia.camera.data

import kotlinx.serialization.Serializable

// ------------- Photo -------------

@Serializable
data class PhotoSettings(
    val aspect: Aspect = Aspect.R4_3,
    val size: String = "auto",
    val megapixels: Int = 0,
    val format: PhotoFormat = PhotoFormat.Jpeg,
    val quality: Int = 95,
    val priority: CapturePriority = CapturePriority.Quality,
    val flash: Flash = Flash.Off,
    val enhance: Enhance = Enhance.Auto,
    val mirrorFront: Boolean = true,
    val geotag: Boolean = false,
    val timer: Int = 0,
    val burstCount: Int = 10,
    val nightFrames: Int = 8,
    val preferLumenNight: Boolean = false,
    val watermark: Boolean = false,
    val watermarkText: String = "Shot on Lumen",
    val watermarkPos: WatermarkPos = WatermarkPos.BottomLeft,
    val folder: String = "Lumen",
    val saveOriginalToo: Boolean = false,
    val log: Boolean = false,
    val antibanding: Antibanding = Antibanding.Auto,
    val lensCorrection: Boolean = true,
    val facePriority: Boolean = false,
    val astroFrames: Int = 12,
    val longFrames: Int = 16,
    val macroZoom: Boolean = true,
)
