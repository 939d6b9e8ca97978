// Stands in for CameraX's Preview and SurfaceRequest (androidx.camera.core): once bound, the
// preview asks its surface provider for a surface; the request carries the camera, so whoever
// shows it (the stand-in PreviewView) can draw the camera's current frame. A surface provided for
// a request (an effect's input) gets the camera's frames posted into it until the camera closes.
package androidx.camera.core

import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor
import java.util.function.Consumer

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

    /** The stream's size, landscape as the sensor gives it. */
    override val streamSize: Size get() = if (resolution.width >= resolution.height) resolution else Size(resolution.height, resolution.width)

    private fun request() {
        val cam = camera ?: return
        provider?.onSurfaceRequested(SurfaceRequest(streamSize, cam))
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

    @Volatile internal var surface: Surface? = null
    private var result: Pair<Executor, Consumer<Result>>? = null

    /** The surface the camera streams into from now on; [resultListener] hears when the camera is done with it. */
    fun provideSurface(surface: Surface, executor: Executor, resultListener: Consumer<Result>) {
        result = executor to resultListener
        this.surface = surface
        camera.streams += this
    }

    internal fun finish() {
        val s = surface ?: return
        surface = null
        result?.let { (ex, l) -> ex.execute { l.accept(Result(Result.RESULT_SURFACE_USED_SUCCESSFULLY, s)) } }
    }

    class Result(val resultCode: Int, val surface: Surface) {
        companion object { const val RESULT_SURFACE_USED_SUCCESSFULLY = 0 }
    }
}
