// Stands in for CameraX's Camera2CameraInfoImpl (androidx.camera.camera2.internal): the camera info of one Camera2 camera, read from its CameraCharacteristics,
// plus the live zoom / exposure / torch state the stand-in camera control writes.
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCharacteristics
import android.util.Range
import android.util.Rational
import androidx.camera.core.ExposureState
import androidx.camera.core.ZoomState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.camera.core.impl.CameraInfoInternal

class Camera2CameraInfoImpl(val cameraId: String, val characteristics: CameraCharacteristics) : CameraInfoInternal {

    val characteristicsCompat = CameraCharacteristicsCompat(CameraCharacteristicsCompat.Impl(characteristics))

    private fun <T> key(k: CameraCharacteristics.Key<T>): T? = characteristics.get(k)

    override val lensFacing: Int get() = key(CameraCharacteristics.LENS_FACING) ?: 1
    override val sensorRotationDegrees: Int get() = key(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
    override val supportedFrameRateRanges: Set<Range<Int>>
        get() = key(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)?.toSet() ?: emptySet()

    /** Zoom ratios from CONTROL_ZOOM_RATIO_RANGE, else 1 to the maximum digital zoom. */
    val zoomRange: Range<Float> = key(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
        ?: Range(1f, key(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 1f)

    internal val zoom = MutableLiveData(ZoomState(1f.coerceIn(zoomRange.lower, zoomRange.upper), zoomRange.lower, zoomRange.upper))
    internal val torch = MutableLiveData(0)
    @Volatile internal var exposureIndex = 0

    override val zoomState: LiveData<ZoomState> get() = zoom
    override val torchState: LiveData<Int> get() = torch

    override val exposureState: ExposureState
        get() = ExposureState(
            exposureIndex,
            key(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE) ?: Range(0, 0),
            key(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP) ?: Rational.ZERO,
        )

    override fun hasFlashUnit(): Boolean = key(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true

    override fun isZslSupported(): Boolean = key(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
        ?.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_PRIVATE_REPROCESSING) == true

    override fun isLowLightBoostSupported(): Boolean = key(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES)
        ?.contains(CameraCharacteristics.CONTROL_AE_MODE_ON_LOW_LIGHT_BOOST_BRIGHTNESS_PRIORITY) == true

    override fun isTorchStrengthSupported(): Boolean =
        (key(CameraCharacteristics.FLASH_TORCH_STRENGTH_MAX_LEVEL) ?: 1) > 1

    override fun isPreviewStabilizationSupported(): Boolean = key(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES)
        ?.contains(CameraCharacteristics.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION) == true

    override fun getImplementation(): CameraInfoInternal = this
}

/** CameraX's CameraCharacteristicsCompat: the characteristics behind one camera. */
class CameraCharacteristicsCompat(val impl: Impl) {
    /**
     * Only holds the characteristics it wraps, unlike CameraX's CameraCharacteristicsCompat, which
     * reads keys through its get method; this stub offers no lookup.
     */
    class Impl(val value: Any)
}
