// Stands in for CameraX's Camera2 interop (androidx.camera.camera2.interop): CaptureRequestOptions,
// Camera2CameraControl and Camera2Interop.Extender. Options set through the control reach the
// stand-in camera's repeating request at once; options and session capture callbacks set on a use
// case's builder are fixed when it is bound, as CameraX merges them into the capture session.
package androidx.camera.camera2.interop

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import androidx.camera.core.CameraControl
import androidx.camera.core.ExtendableBuilder
import androidx.camera.core.StandInCamera

class CaptureRequestOptions private constructor(internal val options: Map<CaptureRequest.Key<*>, Any>) {
    class Builder {
        private val options = LinkedHashMap<CaptureRequest.Key<*>, Any>()
        fun <T : Any> setCaptureRequestOption(key: CaptureRequest.Key<T>, value: T) = apply { options[key] = value }
        fun build() = CaptureRequestOptions(options.toMap())
    }
}

class Camera2CameraControl private constructor(private val camera: StandInCamera) {
    /** Replaces the options set before through this control. */
    fun setCaptureRequestOptions(bundle: CaptureRequestOptions) { camera.requestOptions = bundle.options }

    companion object {
        fun from(control: CameraControl) = Camera2CameraControl(control as StandInCamera)
    }
}

class Camera2Interop private constructor() {
    class Extender<T>(private val builder: ExtendableBuilder<T>) {
        fun <V : Any> setCaptureRequestOption(key: CaptureRequest.Key<V>, value: V) = apply { builder.sessionOptions[key] = value }
        fun setSessionCaptureCallback(callback: CameraCaptureSession.CaptureCallback) = apply { builder.sessionCallbacks += callback }
    }
}
