// Stands in for CameraX's Camera2 interop access to a camera (Camera2CameraInfo.from) and its
// image-capture capabilities (ImageCaptureCapabilities), under an obfuscated name. from(info)
// wraps the Camera2 layer of a camera info in value; InfoAccess(22, info) asks about still
// formats: 0 JPEG, 1 JPEG Ultra HDR, 2 RAW, 3 RAW + JPEG, each offered when the camera's stream
// map has the matching output format.
package s2

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.camera2.internal.Camera2CameraInfoImpl
import androidx.camera.core.CameraInfo

class InfoAccess(val kind: Int, val value: Any) {

    fun outputFormats(): Set<Int> {
        val impl = (value as CameraInfoInternal).getImplementation() as Camera2CameraInfoImpl
        val map = impl.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        val formats = map?.outputFormats?.toSet() ?: emptySet()
        return buildSet {
            if (ImageFormat.JPEG in formats) add(0)
            if (ImageFormat.JPEG_R in formats) add(1)
            if (ImageFormat.RAW_SENSOR in formats) { add(2); if (ImageFormat.JPEG in formats) add(3) }
        }
    }

    companion object {
        fun from(info: CameraInfo): InfoAccess = InfoAccess(0, (info as CameraInfoInternal).getImplementation())
    }
}
