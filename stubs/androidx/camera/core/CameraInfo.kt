// Stands in for CameraX's CameraInfo (androidx.camera.core.CameraInfo): what one camera reports
// about itself. The stand-in's only implementation, Camera2CameraInfoImpl,
// reads every answer from the camera's Camera2 characteristics.
package androidx.camera.core

import android.util.Range
import androidx.camera.core.ExposureState
import androidx.camera.core.ZoomState
import androidx.lifecycle.LiveData

interface CameraInfo {
    /** 0 = front, 1 = back, as Camera2's LENS_FACING. */
    val lensFacing: Int
    val supportedFrameRateRanges: Set<Range<Int>>
    val exposureState: ExposureState
    val zoomState: LiveData<ZoomState>
    /** 1 while the torch is on, 0 otherwise. */
    val torchState: LiveData<Int>
    /** Clockwise rotation of the sensor image relative to the device's natural orientation. */
    val sensorRotationDegrees: Int
    fun hasFlashUnit(): Boolean
    fun isZslSupported(): Boolean
    fun isLowLightBoostSupported(): Boolean
    fun isTorchStrengthSupported(): Boolean
}
