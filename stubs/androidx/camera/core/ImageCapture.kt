// Stands in for CameraX's ImageCapture (androidx.camera.core): still capture to a file. A capture
// renders the scene at the chosen size (the stream map's JPEG size nearest to the target), crops
// it to the crop aspect ratio if one is set, compresses it as JPEG at the set quality and writes
// the EXIF a camera writes: orientation for the target rotation, the phone's make and model, and
// the aperture, focal length, ISO, exposure time, white balance and flash of the frame. With the screen flash mode it first asks the
// screen flash to light up and waits for its completion, and clears it afterwards.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.util.Rational
import android.util.Size
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

class ImageCapture private constructor(b: Builder) : UseCase() {
    private val target: Size? = b.target
    private val quality = b.quality
    /**
     * The capture mode is kept but changes nothing in a capture here, unlike CameraX, where it
     * sets how the still is taken.
     */
    val captureMode = b.mode
    var flashMode: Int = b.flash
    /**
     * Defaults to Surface.ROTATION_0 in this stub, unlike CameraX, which takes the display's
     * rotation when none is set.
     */
    var targetRotation: Int = b.rotation
    var screenFlash: ScreenFlash? = null
    private var cropAspect: Rational? = null

    class Builder {
        internal var target: Size? = null
        /**
         * JPEG quality is 95 whatever the capture mode, unlike CameraX, which defaults to 100 in
         * the maximize-quality mode and 95 in the minimize-latency mode.
         */
        internal var quality = 95
        internal var mode = CAPTURE_MODE_MAXIMIZE_QUALITY
        internal var flash = FLASH_MODE_OFF
        internal var rotation = 0
        fun setTargetResolution(size: Size) = apply { target = size }
        fun setJpegQuality(q: Int) = apply { quality = q }
        fun setCaptureMode(m: Int) = apply { mode = m }
        fun setFlashMode(f: Int) = apply { flash = f }
        fun setTargetRotation(r: Int) = apply { rotation = r }
        fun build() = ImageCapture(this)
    }

    fun setCropAspectRatio(r: Rational) { cropAspect = r }

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onCaptureStarted() {}
        fun onCaptureProcessProgressed(progress: Int) {}
        fun onPostviewBitmapAvailable(bitmap: Bitmap) {}
        fun onImageSaved(output: OutputFileResults)
        fun onError(e: ImageCaptureException)
    }

    fun interface ScreenFlashListener {
        fun onCompleted()
    }

    interface ScreenFlash {
        fun apply(expirationTimeMillis: Long, listener: ScreenFlashListener)
        fun clear()
    }

    /** The capture size: the camera's JPEG size nearest to the target (in sensor orientation). */
    private fun captureSize(cam: StandInCamera): Size {
        val map = cam.info.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        val sizes = ((map?.getOutputSizes(ImageFormat.JPEG) ?: emptyArray()) + (map?.getHighResolutionOutputSizes(ImageFormat.JPEG) ?: emptyArray())).toList()
        val t = target?.let { if (it.width >= it.height) it else Size(it.height, it.width) }
            ?: return sizes.maxByOrNull { it.width.toLong() * it.height } ?: Size(640, 480)
        return sizes.minByOrNull {
            abs(it.width.toFloat() / it.height - t.width.toFloat() / t.height) * 1e7f + abs(it.width.toLong() * it.height - t.width.toLong() * t.height)
        } ?: t
    }

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        val cam = camera
        if (cam == null || cam.closed) {
            // An unbound capture reports ERROR_CAMERA_CLOSED in this stub, where CameraX reports
            // ERROR_INVALID_CAMERA.
            executor.execute { callback.onError(ImageCaptureException(ImageCaptureException.ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null)) }
            return
        }
        try {
            cam.worker.execute { capture(cam, options.file, executor, callback) }
        } catch (e: RejectedExecutionException) {
            executor.execute { callback.onError(ImageCaptureException(ImageCaptureException.ERROR_CAMERA_CLOSED, "Camera is closed", e)) }
        }
    }

    private fun capture(cam: StandInCamera, file: File, executor: Executor, callback: OnImageSavedCallback) {
        val flash = screenFlash.takeIf { flashMode == FLASH_MODE_SCREEN }
        if (flash != null) {
            val lit = CountDownLatch(1)
            executor.execute { flash.apply(System.currentTimeMillis() + 3000, ScreenFlashListener { lit.countDown() }) }
            lit.await(3, TimeUnit.SECONDS)
        }
        executor.execute { callback.onCaptureStarted() }
        try {
            val size = captureSize(cam)
            var bmp = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
            bmp.setPixels(cam.frame(size.width, size.height), 0, size.width, 0, 0, size.width, size.height)
            val rotation = cam.rotationFor(targetRotation)
            cropAspect?.let { r ->
                // The crop ratio is given upright; turn it to sensor orientation when the frame is rotated.
                val want = if (rotation % 180 == 0) r.toFloat() else 1f / r.toFloat()
                val have = size.width.toFloat() / size.height
                val (w, h) = if (want > have) size.width to (size.width / want).toInt() else (size.height * want).toInt() to size.height
                if (w != size.width || h != size.height) {
                    bmp = Bitmap.createBitmap(bmp, (size.width - w) / 2, (size.height - h) / 2, w, h)
                }
            }
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            bmp.recycle()
            val (iso, ns) = cam.exposure()
            val awb = cam.options[CaptureRequest.CONTROL_AWB_MODE]
            ExifInterface(file.absolutePath).apply {
                setAttribute(ExifInterface.TAG_MAKE, Build.MANUFACTURER)
                setAttribute(ExifInterface.TAG_MODEL, Build.MODEL)
                setAttribute(ExifInterface.TAG_F_NUMBER, cam.aperture.toString())
                setAttribute(ExifInterface.TAG_FOCAL_LENGTH, "${(cam.focal * 100).roundToInt()}/100")
                setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, iso.toString())
                setAttribute(ExifInterface.TAG_EXPOSURE_TIME, (ns / 1e9).toString())
                setAttribute(ExifInterface.TAG_WHITE_BALANCE, if (awb == null || awb == CaptureRequest.CONTROL_AWB_MODE_AUTO) "0" else "1")
                setAttribute(ExifInterface.TAG_FLASH, if (flashMode == FLASH_MODE_ON && cam.info.hasFlashUnit()) "1" else "0")
                setAttribute(ExifInterface.TAG_ORIENTATION, when (rotation) {
                    90 -> ExifInterface.ORIENTATION_ROTATE_90
                    180 -> ExifInterface.ORIENTATION_ROTATE_180
                    270 -> ExifInterface.ORIENTATION_ROTATE_270
                    else -> ExifInterface.ORIENTATION_NORMAL
                }.toString())
                saveAttributes()
            }
            executor.execute { callback.onImageSaved(OutputFileResults(Uri.fromFile(file))) }
        } catch (e: Exception) {
            executor.execute { callback.onError(ImageCaptureException(ImageCaptureException.ERROR_FILE_IO, "Failed to write ${file.name}", e)) }
        } finally {
            if (flash != null) executor.execute { flash.clear() }
        }
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val CAPTURE_MODE_ZERO_SHUTTER_LAG = 2
        const val FLASH_MODE_AUTO = 0
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
        const val FLASH_MODE_SCREEN = 3
    }
}
