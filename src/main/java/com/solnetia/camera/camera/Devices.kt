/*
 * Reads one camera's abilities from its Camera2 characteristics, CameraX info and the extensions
 * manager, and builds the lenses a user can pick for each facing. caps gathers photo sizes, output
 * formats, extension modes, HDR video profiles, frame rates and manual-control limits into one
 * Caps value. Optional queries are wrapped so that a failure gives an empty or false value. lenses
 * picks a primary camera per facing, then adds ultra-wide, other physical cameras and optional
 * zoom presets. chars, id and selectorFor unwrap CameraInfo into its Camera2 form and are shared
 * by both.
 */
package com.solnetia.camera.camera

import androidx.camera.core.impl.CameraInfoInternal
import androidx.core.util.Preconditions
import androidx.camera.lifecycle.ProcessCameraProvider
import Y.DynamicRangeQuery
import Y.ResolutionKey
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Range
import android.util.Size
import androidx.camera.extensions.ExtensionsManager
import com.solnetia.camera.data.PhotoFormat
import com.solnetia.camera.data.VideoHdr
import com.solnetia.camera.data.VideoRes
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.roundToInt
import androidx.camera.camera2.internal.Camera2CameraInfoImpl
import s2.InfoAccess
import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import y.DynamicRangeProfile

/**
 * Device camera introspection — no hardcoded per-device tables. Everything is
 * read live from [CameraCharacteristics], CameraX and the extensions manager.
 */
object Devices {

    // 35-mm-equivalent focal length, derived from the sensor diagonal.
    private fun CameraCharacteristics.equivFocal(): Float {
        // Takes the shortest focal length; a missing key returns 0, which callers treat as
        // unknown.
        val f = get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)?.minOrNull() ?: return 0f
        val phys = get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE) ?: return 0f
        val diag = hypot(phys.width, phys.height)
        // Example: a 4.25 mm lens on a 6.4 × 4.8 mm sensor has a diagonal of 8.0, giving 4.25 ×
        // 43.27 / 8.0 ≈ 23.0.
        return f * 43.27f / diag
    }

    fun caps(provider: ProcessCameraProvider, extensions: ExtensionsManager?, info: CameraInfo): Caps {
        // Accepts either orientation within 0.04. Example: 4000×3000 gives 1.333 and matches 4/3,
        // while 1920×1080 gives 1.778 and fails it.
        fun ratioIs(s: Size, target: Float): Boolean =
            abs(s.width.toFloat() / s.height - target) < 0.04f || abs(s.height.toFloat() / s.width - target) < 0.04f

        // chars and id both cast info to Camera2 types, so caps works only on Camera2-backed
        // cameras.
        val ch = chars(info)
        val cameraId = id(info)
        // An absent key gives an empty set, so every capability test below reads false.
        val capabilities = ch.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)?.toSet() ?: emptySet()
        val map = ch.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        // A missing stream map leaves both size lists empty.
        val sizes = map?.getOutputSizes(ImageFormat.JPEG)?.toList() ?: emptyList()
        val high = map?.getHighResolutionOutputSizes(ImageFormat.JPEG)?.toList() ?: emptyList()
        // Sizes of the maximum-resolution sensor mode (API 31+).
        val maxRes = if (Build.VERSION.SDK_INT >= 31) {
            ch.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP_MAXIMUM_RESOLUTION)
                ?.getOutputSizes(ImageFormat.JPEG)?.toList() ?: emptyList()
        } else emptyList()
        // Merged, deduplicated and sorted by pixel count with largest first, using Long products,
        // so pick43 and pick169 keep the eight largest matches.
        val largestFirst = (sizes + high).distinct().sortedByDescending { it.width.toLong() * it.height }
        // Up to eight 4:3 sizes of at least 1 MP.
        fun pick43(seq: List<Size>) = seq.filter { ratioIs(it, 4f / 3f) && it.width * it.height >= 1_000_000 }.take(8)
        // Up to eight 16:9 sizes of at least 0.9 MP.
        fun pick169(seq: List<Size>) = seq.filter { ratioIs(it, 16f / 9f) && it.width * it.height >= 900_000 }.take(8)
        val sizes43 = pick43(largestFirst)
        val sizes169 = pick169(largestFirst)
        // High-resolution sizes larger than every regular JPEG output size.
        val photo = (high + maxRes).distinct()
            .filter { it.width.toLong() * it.height > (sizes.maxOfOrNull { s -> s.width.toLong() * s.height } ?: 0L) }
            .sortedByDescending { it.width.toLong() * it.height }

        // JPEG and HEIC are always offered; the linked set keeps insertion order and ignores
        // duplicates.
        val formats = linkedSetOf(PhotoFormat.Jpeg, PhotoFormat.Heic)
        // Supported output formats: 1 = Ultra HDR, 3 = RAW + JPEG, 2 = RAW.
        // A failing query counts as none.
        val camera2Formats = runCatching {
            InfoAccess(22, info).outputFormats()
        }.getOrNull()
        // When the query failed, formats stay at the two defaults.
        camera2Formats?.let { fmts ->
            if (fmts.contains(1)) formats += PhotoFormat.UltraHdr
            if (fmts.contains(3)) formats += PhotoFormat.RawJpeg
            if (fmts.contains(2)) formats += PhotoFormat.Raw
        }

        val selector = selectorFor(cameraId)
        val exts = if (extensions == null) emptySet() else {
            // A mode is kept only if the check returns true. A throwing check drops that mode, and
            // a null manager yields no modes at all.
            listOf(5, 2, 3, 1, 4)
                .filter { mode -> runCatching { extensions.d(selector, mode) }.getOrDefault(false) }
                .toSet()
        }
        // If construction fails, drs is null, the HDR loop is skipped and the fallback below
        // applies.
        val drs = runCatching { DynamicRangeQuery(info as CameraInfoInternal, 1) }.getOrNull()
        val drProfiles = mapOf(
            VideoHdr.Sdr to DynamicRangeProfile.Sdr,
            VideoHdr.Hlg to DynamicRangeProfile.Hlg,
            VideoHdr.Hdr10 to DynamicRangeProfile.Hdr10,
            VideoHdr.Hdr10Plus to DynamicRangeProfile.Hdr10Plus,
            VideoHdr.Dolby to DynamicRangeProfile.Dolby,
        )
        val resFor = mapOf(
            ResolutionKey.Sd to VideoRes.SD,
            ResolutionKey.Hd to VideoRes.HD,
            ResolutionKey.Fhd to VideoRes.FHD,
            ResolutionKey.Uhd to VideoRes.UHD,
        )
        val vHdr = linkedMapOf<VideoHdr, List<VideoRes>>()
        if (drs != null) {
            val supportedDrs = drs.supportedDynamicRanges
            // mapOf keeps insertion order, so vHdr keys come out as Sdr, Hlg, Hdr10, Hdr10Plus,
            // Dolby for whichever profiles are present.
            drProfiles.forEach { (mode, profile) ->
                if (supportedDrs.contains(profile)) {
                    // Resolution keys without a VideoRes entry are dropped, and the rest are
                    // sorted by enum ordinal.
                    val rs = drs.resolutionsFor(profile).mapNotNull { resFor[it] }.sortedBy { it.ordinal }
                    // A profile with no mapped resolution is left out entirely.
                    if (rs.isNotEmpty()) vHdr[mode] = rs
                }
            }
        }
        // Guarantees at least one entry: when nothing was found, SDR at HD and FHD is assumed.
        if (vHdr.isEmpty()) vHdr[VideoHdr.Sdr] = listOf(VideoRes.HD, VideoRes.FHD) // safety net

        val frameRateRanges = info.supportedFrameRateRanges
        // A rate is kept when some range contains it. Example: the range [15, 30] keeps 24, 25 and
        // 30 but not 48. With no match at all, the list falls back to 30.
        val fps = listOf(24, 25, 30, 48, 50, 60)
            .filter { f -> frameRateRanges.any { it.upper >= f && it.lower <= f } }
            .ifEmpty { listOf(30) }

        // Takes the SDR resolutions from the second query. No profiles, a null result or an
        // exception all give an empty list.
        val supportedResIn = (runCatching {
            DynamicRangeQuery(info as CameraInfoInternal, 2)
                .takeIf { q -> q.profiles.keys.isNotEmpty() }
                ?.resolutionsFor(DynamicRangeProfile.Sdr)
                ?.mapNotNull { resFor[it] }
        }.getOrNull() ?: emptyList()).sortedBy { it.ordinal }

        val videoStabilization = ch.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES)?.contains(1) == true
        val previewStabilization = runCatching {
            (info as CameraInfoInternal).isPreviewStabilizationSupported()
        }.getOrDefault(false)
        val manualSensor = capabilities.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR)
        val manualPostProcessing = capabilities.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_POST_PROCESSING)
        val contrastCurve = ch.get(CameraCharacteristics.TONEMAP_AVAILABLE_TONE_MAP_MODES)?.contains(0) == true
        val sensorSize = ch.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)

        // An absent or unlisted hardware level gives Unknown.
        val hardwareLevel = when (ch.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)) {
            android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY -> "Legacy"
            android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED -> "Limited"
            android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL -> "Full"
            android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3 -> "Level 3"
            android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL -> "External"
            else -> "Unknown"
        }

        val exposure = info.exposureState
        // The zoom-ratio range is read only on API 30 and later; before that it is null and
        // zoomRange falls back below.
        val czr = if (Build.VERSION.SDK_INT >= 30) ch.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) else null
        val isFront = info.lensFacing == 0
        // Holds the four largest entries of photo. Photo keeps high and maximum-resolution sizes
        // strictly larger than every regular JPEG size. With no regular sizes the bar is 0, so all
        // of them qualify.
        val highRes = photo.take(4)
        val isoRange = ch.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)
        val shutterRange = ch.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE)
        // 0 when the key is missing.
        val minFocusDistance = ch.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE) ?: 0f
        val hasFlash = info.hasFlashUnit()
        val zslSupported = runCatching { info.isZslSupported() }.getOrDefault(false)
        val ois = ch.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION)?.contains(1) == true

        val nrModes = ch.get(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES)?.toSet() ?: emptySet()
        val edgeModes = ch.get(CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES)?.toSet() ?: emptySet()

        val ec = exposure.exposureCompensationRange
        val ecStep = exposure.exposureCompensationStep.toFloat()
        // Raw shortest focal length, unscaled, unlike equivFocal.
        val focal = ch.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)?.minOrNull() ?: 0f
        // The smallest f-number is the widest aperture.
        val aperture = ch.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES)?.minOrNull() ?: 0f

        // Megapixels from the sensor pixel-array area.
        val sensorPixels = if (sensorSize == null) 0L else sensorSize.width.toLong() * sensorSize.height
        // Example: a 4032 × 3024 array gives 12,192,768 pixels, or about 12.19 MP. With no array
        // the result is 0.
        val megapixels = sensorPixels / 1_000_000f

        // Without a ratio range, zoom runs from 1 to the maximum digital zoom, or from 1 to 1 when
        // that key is missing too.
        val zoomRange = czr
            ?: Range(1f, ch.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 1f)
        val lowLightBoost = runCatching { info.isLowLightBoostSupported() }.getOrDefault(false)
        val torchStrength = runCatching { info.isTorchStrengthSupported() }.getOrDefault(false)
        val logical = capabilities.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA)
        val fpsRanges = ch.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)?.toList() ?: emptyList()

        val distortionOn = ch.get(CameraCharacteristics.DISTORTION_CORRECTION_AVAILABLE_MODES)?.contains(2) == true
        val sceneFacePriority = ch.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES)?.contains(1) == true

        // The arguments are positional, so their order must match the Caps constructor.
        return Caps(
            cameraId, isFront, hardwareLevel, sizes43, sizes169, highRes, formats, exts, vHdr, fps,
            supportedResIn, videoStabilization, previewStabilization, manualSensor, isoRange, shutterRange,
            minFocusDistance, manualPostProcessing, hasFlash, zslSupported, contrastCurve, ois, nrModes,
            edgeModes, ec, ecStep, focal, aperture, megapixels, zoomRange, torchStrength, lowLightBoost,
            logical, distortionOn, fpsRanges, sceneFacePriority,
        )
    }

    /**
     * Unwraps CameraX info into Camera2 characteristics; the cast to CameraInfoInternal throws
     * ClassCastException for other implementations.
     */
    fun chars(info: CameraInfo): CameraCharacteristics {
        val impl = (info as CameraInfoInternal).getImplementation()
        Preconditions.checkArgument(impl is Camera2CameraInfoImpl, "CameraInfo does not contain any Camera2 information.")
        return (impl as Camera2CameraInfoImpl).characteristicsCompat.impl.value as CameraCharacteristics
    }

    /**
     * Rounds to one decimal. Whole values print bare, values below 1 print as "."
     * and the tenths digit, and other values print as a float.
     */
    fun fmt(f: Float): String {
        // Example: 2.04 becomes 20 tenths, or 2.0, and prints 2. 3.46 becomes 35 tenths and prints
        // 3.5.
        val r = (f * 10).roundToInt() / 10f
        return if (abs(r - r.roundToInt()) < 0.05f) r.roundToInt().toString()
        else if (r < 1f) "." + (r * 10).roundToInt() else "$r"
    }

    fun id(info: CameraInfo): String =
        (InfoAccess.from(info).value as Camera2CameraInfoImpl).cameraId

    /**
     * Back lenses come first, then front lenses, and each facing's group is sorted by ratio.
     */
    fun lenses(provider: ProcessCameraProvider, zoomSteps: Boolean): List<Lens> {
        val all = provider.delegate.availableCameraInfos
        val out = mutableListOf<Lens>()
        listOf(false, true).forEach { front ->
            val lf = if (front) CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK
            val phys = all.filter { it.lensFacing == lf }
            // A facing with no cameras adds nothing.
            if (phys.isEmpty()) return@forEach
            val sel = if (front) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            // Prefers the default selector's pick among these cameras. If filtering throws or
            // finds nothing, first() throws and the first listed camera is used instead.
            val primary = runCatching { sel.filter(phys).first() }.getOrElse { phys.first() }
            val ch = chars(primary)
            // An unknown focal length falls back to 26, so ratios can still be computed.
            val primaryFocal = ch.equivFocal().takeIf { it > 0f } ?: 26f
            val primaryId = id(primary)

            val czr = if (Build.VERSION.SDK_INT >= 30) ch.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) else null
            // Without a ratio range, minZoom is 1 and no ultra-wide entry is made.
            val minZoom = czr?.lower ?: 1f
            val maxZoom = czr?.upper ?: ch.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)

            val logical = ch.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)?.contains(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA) == true

            val side = if (front) "Front" else "Back"
            val group = mutableListOf<Lens>()
            // Example: a minimum zoom of 0.6 adds an ultra-wide entry on the primary camera, with
            // ratio and zoom both 0.6 and the label fmt(0.6).
            if (minZoom < 0.95f) {
                group += Lens(primaryId, front, minZoom, minZoom, fmt(minZoom), "$side ultra-wide")
            }
            group += Lens(primaryId, front, 1f, 1f, "1", "$side main")
            // Other physical cameras of the same facing, unless an existing lens
            // already covers a ratio within 15%.
            for (c in phys) {
                val cid = id(c)
                if (cid == primaryId) continue
                // Cameras without a known focal length are skipped.
                val f = chars(c).equivFocal().takeIf { it > 0f } ?: continue
                // Example: a 13 mm equivalent over a 26 mm primary gives 0.5.
                val r = f / primaryFocal
                // Entries on the primary camera block r only when the primary is a logical
                // multi-camera; entries from other cameras always block it. Example: with r = 0.5
                // and an entry at 0.55, 0.05 / 0.5 = 0.1 is under 0.15, so r is skipped.
                if (group.any {
                        abs(it.ratio - r) / r < 0.15f &&
                            (it.cameraId == primaryId && logical || it.cameraId != primaryId)
                    }) continue
                // Below 0.9 is ultra-wide, above 1.3 is telephoto, and anything between is lens.
                val tag = if (r < 0.9f) "ultra-wide" else if (r > 1.3f) "telephoto" else "lens"
                // The zoom value stays 1, while the ratio carries r.
                group += Lens(cid, front, r, 1f, fmt(r), "$side $tag ($cid)")
            }
            // Digital zoom presets, skipped where a lens already lies within 20%.
            if (zoomSteps) {
                // Front presets stop at 10×, back presets at 50×.
                val presets = if (front) listOf(2f, 5f, 10f) else listOf(2f, 5f, 10f, 20f, 50f)
                for (z in presets) {
                    // Example: a telephoto at 4.8 is within 0.2 / 5 = 0.04 of 5, so the 5× preset
                    // is dropped.
                    if (group.any { abs(it.ratio - z) / z < 0.2f }) continue
                    group += Lens(primaryId, front, z, z, fmt(z), fmt(z) + "× zoom")
                }
            }
            out += group.sortedBy { it.ratio }
        }
        return out
    }

    /** Build a [CameraSelector] targeting a specific physical camera [id]. */
    fun selectorFor(id: String): CameraSelector = CameraSelector(
        linkedSetOf(CameraFilter { list ->
            list.filter { (InfoAccess.from(it).value as Camera2CameraInfoImpl).cameraId == id }
        })
    )
}
