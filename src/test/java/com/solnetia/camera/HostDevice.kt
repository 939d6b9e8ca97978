/*
 * The device the tests (and the start) run the app on, set up the way a phone comes: two cameras
 * registered with the platform camera manager (a back camera with a flash and an ultra-wide range,
 * and a front camera), and the media provider answering for authority "media".
 */
package com.solnetia.camera

import android.content.Context
import android.content.pm.ProviderInfo
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraCharacteristics.Key
import android.hardware.camera2.CameraManager
import android.util.Range
import android.util.Rational
import android.util.Size
import android.util.SizeF
import com.android.providers.media.MediaProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * Holds no state of its own: every call builds new camera characteristics and a new provider
 * instance.
 */
object HostDevice {

    /**
     * Call with a Robolectric context before code reads the camera manager or queries media; the
     * cameras are registered first, then the provider.
     */
    fun install(ctx: Context) {
        cameras(ctx)
        // Robolectric creates the provider and attaches it under authority "media", with URI
        // permission grants allowed, so content URIs with that authority reach it.
        Robolectric.buildContentProvider(MediaProvider::class.java)
            .create(ProviderInfo().apply { authority = "media"; grantUriPermissions = true })
    }

    private fun cameras(ctx: Context) {
        // shadowOf reaches the Robolectric shadow behind the real CameraManager, and its addCamera
        // makes an id visible through the platform camera API.
        val cm = shadowOf(ctx.getSystemService(CameraManager::class.java))
        // Id "0" is the back camera and "1" is the front; each gets its own characteristics object
        // from lens.
        cm.addCamera("0", lens(front = false))
        cm.addCamera("1", lens(front = true))
    }

    private fun lens(front: Boolean): CameraCharacteristics {
        // Each call starts from a new characteristics object, and every key is filled through its
        // shadow s.
        val ch = ShadowCameraCharacteristics.newCameraCharacteristics()
        val s = shadowOf(ch)
        // The type parameter ties each value to its key's type, so a value of the wrong type fails
        // at compile time.
        fun <T> set(k: Key<T>, v: T) = s.set(k, v)
        // The largest photo size on each side equals that camera's SENSOR_INFO_PIXEL_ARRAY_SIZE
        // set below: 4000x3000 for the back and 3264x2448 for the front. Both lists mix 4:3 and
        // 16:9 sizes.
        val photo = if (front) listOf(Size(3264, 2448), Size(2560, 1920), Size(1600, 1200), Size(1920, 1080), Size(1280, 720), Size(640, 480))
        else listOf(Size(4000, 3000), Size(3264, 2448), Size(2560, 1920), Size(1600, 1200), Size(3840, 2160), Size(1920, 1080), Size(1280, 720), Size(640, 480))
        // Video tops out at 3840x2160 on the back and 1920x1080 on the front, so only the back
        // offers 4K.
        val video = if (front) listOf(Size(1920, 1080), Size(1280, 720), Size(720, 480))
        else listOf(Size(3840, 2160), Size(1920, 1080), Size(1280, 720), Size(720, 480))
        val map = StreamConfigurationMapBuilder.newBuilder().apply {
            photo.forEach { addOutputSize(0x21 /* HAL_PIXEL_FORMAT_BLOB: JPEG */, it) }
            // Video sizes are added without an explicit format, unlike the photo sizes above.
            video.forEach { addOutputSize(it) }
        }.build()
        set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map)
        set(CameraCharacteristics.LENS_FACING, if (front) CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK)
        set(CameraCharacteristics.SENSOR_ORIENTATION, if (front) 270 else 90)
        set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
            if (front) CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED else CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            if (front) intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE)
            else intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_POST_PROCESSING,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA))
        set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, if (front) Size(3264, 2448) else Size(4000, 3000))
        set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, if (front) SizeF(4.6f, 3.4f) else SizeF(6.4f, 4.8f))
        set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, floatArrayOf(if (front) 2.8f else 4.25f))
        set(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES, floatArrayOf(if (front) 2.2f else 1.8f))
        set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, if (front) 0f else 10f)
        set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, if (front) Range(1f, 4f) else Range(0.6f, 10f))
        set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, if (front) 4f else 10f)
        set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-6, 6))
        set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, Rational(1, 3))
        set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30), Range(30, 30), Range(60, 60)))
        set(CameraCharacteristics.FLASH_INFO_AVAILABLE, !front)
        set(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES, if (front) intArrayOf(0, 1) else intArrayOf(0, 1, 2))
        set(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION, if (front) intArrayOf(0) else intArrayOf(0, 1))
        // Only the back camera gets these keys, matching its MANUAL_SENSOR capability: ISO 50 to
        // 6400, exposure times in nanoseconds from 10 µs to 1 s, three tone map modes and a torch
        // strength maximum of 5. The front camera leaves all four unset.
        if (!front) {
            set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, Range(50, 6400))
            set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, Range(10_000L, 1_000_000_000L))
            set(CameraCharacteristics.TONEMAP_AVAILABLE_TONE_MAP_MODES, intArrayOf(0, 1, 2))
            set(CameraCharacteristics.FLASH_TORCH_STRENGTH_MAX_LEVEL, 5)
        }
        set(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES, intArrayOf(0, 1, 2))
        set(CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES, intArrayOf(0, 1, 2))
        // The returned object carries every key set through s, including the back-only block above
        // when front is false.
        return ch
    }
}
