package com.solnetia.camera.camera

import android.util.Range
import android.util.Size
import com.solnetia.camera.data.PhotoFormat
import com.solnetia.camera.data.VideoHdr
import com.solnetia.camera.data.VideoRes

/**
 * Per-camera capability snapshot.
 */
data class Caps(
    val cameraId: String = "",
    val front: Boolean = false,
    val hardwareLevel: String = "",
    val photoSizes43: List<Size> = emptyList(),
    val photoSizes169: List<Size> = emptyList(),
    val maxResSizes: List<Size> = emptyList(),
    val formats: Set<PhotoFormat> = setOf(PhotoFormat.Jpeg, PhotoFormat.Heic),
    val extensions: Set<Int> = emptySet(),
    /** video capability: dynamic-range -> available resolutions */
    val videoRes: Map<VideoHdr, List<VideoRes>> = mapOf(VideoHdr.Sdr to listOf(VideoRes.FHD)),
    val fps: List<Int> = listOf(30),
    val highSpeedRes: List<VideoRes> = emptyList(),
    val videoStab: Boolean = false,
    val previewStab: Boolean = false,
    val manualSensor: Boolean = false,
    val isoRange: Range<Int>? = null,
    val exposureRange: Range<Long>? = null,
    val minFocus: Float = 0f,
    val manualWb: Boolean = false,
    val flash: Boolean = false,
    val zsl: Boolean = false,
    val toneCurve: Boolean = false,
    val ois: Boolean = false,
    val nrModes: Set<Int> = emptySet(),
    val edgeModes: Set<Int> = emptySet(),
    val evRange: Range<Int> = Range(0, 0),
    val evStep: Float = 0.33333334f,
    val focalMm: Float = 0f,
    val aperture: Float = 0f,
    val sensorMp: Float = 0f,
    /** Zoom ratio range; 1..1 by default. */
    val zoomRange: Range<Float> = Range(1f, 1f),
    val torchStrength: Boolean = false,
    val lowLightBoost: Boolean = false,
    val logical: Boolean = false,
    val distortionCorrection: Boolean = false,
    val aeFpsRanges: List<Range<Int>> = emptyList(),
    val facePriority: Boolean = false,
)
