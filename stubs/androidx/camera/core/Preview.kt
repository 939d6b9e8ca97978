// Stands in for CameraX's Preview and SurfaceRequest (androidx.camera.core): once bound, the
// preview asks its surface provider for a surface; the request carries the camera, so whoever
// shows it (the stand-in PreviewView) can draw the camera's current frame.
package androidx.camera.core

import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.util.Size

class Preview private constructor(private val resolution: Size) : UseCase() {
    private var provider: SurfaceProvider? = null

    class Builder : ExtendableBuilder<Preview> {
        private var res = Size(1440, 1080)
        override val sessionOptions = LinkedHashMap<CaptureRequest.Key<*>, Any>()
        override val sessionCallbacks = mutableListOf<CameraCaptureSession.CaptureCallback>()
        fun setTargetResolution(size: Size) = apply { res = size }
        fun build() = Preview(res).also { it.sessionOptions = sessionOptions.toMap(); it.sessionCallbacks = sessionCallbacks.toList() }
    }

    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    fun setSurfaceProvider(p: SurfaceProvider?) {
        provider = p
        request()
    }

    override fun onBound() = request()

    private fun request() {
        val cam = camera ?: return
        val landscape = if (resolution.width >= resolution.height) resolution else Size(resolution.height, resolution.width)
        provider?.onSurfaceRequested(SurfaceRequest(landscape, cam))
    }
}

class SurfaceRequest internal constructor(val resolution: Size, private val camera: StandInCamera) {
    /** False once the camera this request came from is closed. */
    val isActive: Boolean get() = !camera.closed

    /** Clockwise degrees that turn the stream upright on a device in its natural orientation. */
    val rotationDegrees: Int get() = camera.rotationFor(0)

    /** The camera's current frame, [w]x[h] in sensor orientation. */
    fun frame(w: Int, h: Int): Bitmap =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(camera.frame(w, h), 0, w, 0, 0, w, h) }
}
