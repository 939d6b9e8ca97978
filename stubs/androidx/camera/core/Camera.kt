// Stands in for CameraX's Camera and CameraControl (androidx.camera.core) and is the stand-in
// camera device itself: one opened camera with its bound use cases. The control calls are
// accepted and reflected in the camera's state (zoom ratio, exposure index, torch, metering
// point), and frames are rendered from the generated Scene through the current zoom and exposure.
// As a Camera2 device it runs a repeating request while use cases are bound: the Camera2 interop
// options it was given (the use cases' session options and the control's request options), with
// its own auto exposure and focus where those are left to it, reported to the session capture
// callbacks as each frame's result. ISO x exposure time sets how bright the scene is drawn, and a
// requested contrast tone curve maps each channel of every frame drawn.
package androidx.camera.core

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.impl.CameraMetadataNative
import android.hardware.camera2.params.TonemapCurve
import android.util.Range
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.internal.Camera2CameraInfoImpl
import androidx.camera.video.VideoCapture
import androidx.camera.core.CameraInfo
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

interface Camera {
    val cameraControl: CameraControl
    val cameraInfo: CameraInfo
}

interface CameraControl {
    fun setZoomRatio(ratio: Float)
    fun enableTorch(torch: Boolean)
    fun setExposureCompensationIndex(value: Int)
    fun startFocusAndMetering(action: FocusMeteringAction)
}

/** The opened stand-in camera; made by the provider when use cases are bound to a camera. */
class StandInCamera internal constructor(val info: Camera2CameraInfoImpl) : Camera, CameraControl {
    override val cameraControl: CameraControl get() = this
    override val cameraInfo: CameraInfo get() = info

    internal val useCases = mutableListOf<UseCase>()
    /** Runs frame delivery and captures, off the caller's thread. */
    internal val worker: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "StandInCamera-${info.cameraId}").apply { isDaemon = true }
    }
    private val frameNo = AtomicInteger()
    @Volatile var meteringPoint: MeteringPoint? = null; private set
    @Volatile var closed = false; private set

    val front: Boolean get() = info.lensFacing == 0
    val zoom: Float get() = info.zoom.value?.zoomRatio ?: 1f

    /** Camera2 options set through Camera2CameraControl; with the use cases' session options they make the request. */
    @Volatile var requestOptions: Map<CaptureRequest.Key<*>, Any> = emptyMap()
    val options: Map<CaptureRequest.Key<*>, Any> get() = useCases.toList().fold(emptyMap<CaptureRequest.Key<*>, Any>()) { m, uc -> m + uc.sessionOptions } + requestOptions
    private var metered: Pair<Int, Long>? = null
    private val resultNo = AtomicInteger()

    private fun <T> char(k: CameraCharacteristics.Key<T>): T? = info.characteristics.get(k)

    /**
     * ISO and exposure time of the next frame: the requested ones with AE off, else the camera's own
     * metering (the scene at ISO 400, 1/60 s, scaled by the exposure compensation), held while AE is locked.
     */
    fun exposure(): Pair<Int, Long> {
        val o = options
        val auto = metered.takeIf { o[CaptureRequest.CONTROL_AE_LOCK] == true } ?: run {
            val st = info.exposureState
            val light = METERED * 2.0.pow(st.exposureCompensationIndex * st.exposureCompensationStep.toDouble())
            val isos = char(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE) ?: Range(100, 3200)
            val times = char(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE) ?: Range(100_000L, 100_000_000L)
            val iso = (light / AUTO_NS).toInt().coerceIn(isos.lower, isos.upper)
            (iso to (light / iso).toLong().coerceIn(times.lower, times.upper)).also { metered = it }
        }
        if (o[CaptureRequest.CONTROL_AE_MODE] != CaptureRequest.CONTROL_AE_MODE_OFF) return auto
        return (o[CaptureRequest.SENSOR_SENSITIVITY] as Int? ?: auto.first) to (o[CaptureRequest.SENSOR_EXPOSURE_TIME] as Long? ?: auto.second)
    }

    /** Light gain of the exposure against the metered one. */
    val gain: Float get() = exposure().let { (iso, ns) -> (iso.toDouble() * ns / METERED).toFloat() }

    val aperture: Float get() = char(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES)?.minOrNull() ?: 0f
    val focal: Float get() = char(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)?.minOrNull() ?: 0f

    /** One frame's result: the request's options, and what the camera chose for those left to it. */
    @Suppress("UNCHECKED_CAST")
    fun result(): TotalCaptureResult {
        val o = options
        val result = TotalCaptureResult(CameraMetadataNative(), resultNo.incrementAndGet())
        // The result moves the metadata it is made with into its own; the values go into that.
        val md = CaptureResult::class.java.getDeclaredField("mResults").apply { isAccessible = true }.get(result) as CameraMetadataNative
        for ((k, v) in o) md.set(k as CaptureRequest.Key<Any>, v)
        val (iso, ns) = exposure()
        md.set(CaptureResult.SENSOR_SENSITIVITY, iso)
        md.set(CaptureResult.SENSOR_EXPOSURE_TIME, ns)
        // Autofocus on the scene: the face about 40 cm away, the street about 5 m; a fixed-focus lens reports 0.
        val af = if ((char(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE) ?: 0f) > 0f) (if (front) 2.5f else 0.2f) else 0f
        md.set(CaptureResult.LENS_FOCUS_DISTANCE, if (o[CaptureRequest.CONTROL_AF_MODE] == CaptureRequest.CONTROL_AF_MODE_OFF) o[CaptureRequest.LENS_FOCUS_DISTANCE] as Float? ?: af else af)
        md.set(CaptureResult.LENS_APERTURE, aperture)
        md.set(CaptureResult.LENS_FOCAL_LENGTH, focal)
        return result
    }

    /** The repeating request: a result to every session capture callback, at the requested frame rate. */
    private fun repeat() {
        if (closed) return
        val callbacks = useCases.toList().flatMap { it.sessionCallbacks }
        // A frame posted into each stream surface; GL can't take its pixels here, so the buffer goes as it is.
        for (r in streams) r.surface?.let { sf -> runCatching { sf.unlockCanvasAndPost(sf.lockCanvas(null)) } }
        if (callbacks.isNotEmpty()) {
            // The stand-in has no capture session or request objects; the result carries the request's values.
            val r = result()
            callbacks.forEach { it.onCaptureCompleted(none(), none(), r) }
        }
        val fps = (options[CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE] as Range<*>?)?.upper as Int? ?: 30
        runCatching { worker.schedule(::repeat, 1000L / fps, TimeUnit.MILLISECONDS) }
    }

    /** One frame of the scene, [w]x[h] in sensor orientation, as ARGB pixels, through a requested contrast tone curve. */
    internal fun frame(w: Int, h: Int): IntArray {
        val px = Scene.render(w, h, front, zoom, gain, System.currentTimeMillis(), frameNo.incrementAndGet())
        val o = options
        val curve = o[CaptureRequest.TONEMAP_CURVE] as TonemapCurve?
        if (o[CaptureRequest.TONEMAP_MODE] != CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE || curve == null) return px
        val (r, g, b) = (0..2).map { levels(curve, it) }
        for (i in px.indices) {
            val c = px[i]
            px[i] = (c and 0xFF000000.toInt()) or (r[c shr 16 and 0xFF] shl 16) or (g[c shr 8 and 0xFF] shl 8) or b[c and 0xFF]
        }
        return px
    }

    /** A channel of a tone curve as an output level for each input level, its points joined by straight lines. */
    private fun levels(curve: TonemapCurve, channel: Int): IntArray {
        val pts = FloatArray(curve.getPointCount(channel) * 2).also { curve.copyColorCurve(channel, it, 0) }
        var j = 0
        return IntArray(256) { v ->
            val x = v / 255f
            while (j + 2 < pts.size - 2 && pts[j + 2] < x) j += 2
            val span = pts[j + 2] - pts[j]
            val y = if (span <= 0f) pts[j + 1] else pts[j + 1] + (pts[j + 3] - pts[j + 1]) * ((x - pts[j]) / span).coerceIn(0f, 1f)
            (y * 255f + 0.5f).toInt().coerceIn(0, 255)
        }
    }

    /**
     * Clockwise degrees that turn a sensor-oriented frame upright for a device at [targetRotation]
     * (a Surface.ROTATION_ value).
     */
    internal fun rotationFor(targetRotation: Int): Int {
        val device = when (targetRotation) {
            Surface.ROTATION_90 -> 90; Surface.ROTATION_180 -> 180; Surface.ROTATION_270 -> 270; else -> 0
        }
        val sensor = info.sensorRotationDegrees
        return if (front) (sensor + device) % 360 else (sensor - device + 360) % 360
    }

    override fun setZoomRatio(ratio: Float) {
        val st = info.zoom.value ?: return
        info.zoom.postValue(ZoomState(ratio.coerceIn(st.minZoomRatio, st.maxZoomRatio), st.minZoomRatio, st.maxZoomRatio))
    }

    override fun enableTorch(torch: Boolean) {
        check(info.hasFlashUnit()) { "No flash unit" }
        info.torch.postValue(if (torch) 1 else 0)
    }

    override fun setExposureCompensationIndex(value: Int) {
        val range = info.exposureState.exposureCompensationRange
        require(value in range.lower..range.upper) { "Requested ExposureCompensation $value is not within valid range [${range.lower}..${range.upper}]" }
        info.exposureIndex = value
    }

    override fun startFocusAndMetering(action: FocusMeteringAction) {
        meteringPoint = action.point
        if (action.autoCancelMs > 0) worker.schedule({ if (meteringPoint === action.point) meteringPoint = null }, action.autoCancelMs, TimeUnit.MILLISECONDS)
    }

    internal fun attach(uc: UseCase) {
        if (useCases.isEmpty()) worker.execute(::repeat)
        useCases += uc; uc.camera = this; uc.onBound()
    }

    /** Surfaces the camera streams into (effects' inputs), and the effects' outputs. */
    internal val streams = CopyOnWriteArrayList<SurfaceRequest>()
    internal val outputs = CopyOnWriteArrayList<StandInSurfaceOutput>()

    /**
     * Puts [effect] between the camera and the bound use cases it targets: its processor gets the
     * camera's stream as an input request, at the preview's size, and an output for each target.
     */
    internal fun attach(effect: CameraEffect) {
        val size = useCases.firstNotNullOfOrNull { (it as? Preview)?.streamSize } ?: Size(1920, 1080)
        val processor = effect.surfaceProcessor
        effect.executor.execute { processor.onInputSurface(SurfaceRequest(size, this)) }
        for (uc in useCases) {
            val target = when (uc) { is Preview -> CameraEffect.PREVIEW; is VideoCapture<*> -> CameraEffect.VIDEO_CAPTURE; else -> 0 }
            val outSize = uc.streamSize
            if (effect.targets and target == 0 || outSize == null) continue
            val out = StandInSurfaceOutput(target, outSize).also { outputs += it }
            effect.executor.execute { processor.onOutputSurface(out) }
        }
    }

    internal fun close() {
        closed = true
        streams.forEach { it.finish() }
        outputs.forEach { it.requestClose() }
        useCases.forEach { it.onUnbound(); it.camera = null }
        useCases.clear()
        if (info.torch.value == 1) info.torch.postValue(0)
        worker.shutdown()
    }
}

/** CameraX's UseCase: something bound to a camera that takes its frames. */
abstract class UseCase {
    @Volatile var camera: StandInCamera? = null; internal set
    /** Camera2 interop options and session capture callbacks its builder was given. */
    internal var sessionOptions: Map<CaptureRequest.Key<*>, Any> = emptyMap()
    internal var sessionCallbacks: List<CameraCaptureSession.CaptureCallback> = emptyList()
    /** The size of the stream it takes from the camera, for those an effect can stand before. */
    internal open val streamSize: Size? get() = null
    internal open fun onBound() {}
    internal open fun onUnbound() {}
}

/** CameraX's ExtendableBuilder: a use case builder that Camera2Interop.Extender adds options to. */
interface ExtendableBuilder<T> {
    val sessionOptions: MutableMap<CaptureRequest.Key<*>, Any>
    val sessionCallbacks: MutableList<CameraCaptureSession.CaptureCallback>
}

@Suppress("UNCHECKED_CAST")
private fun <T> none(): T = null as T

/** ISO x exposure time (ns) of the scene's normal exposure, and the exposure time auto exposure prefers. */
private const val METERED = 400.0 * 16_666_667L
private const val AUTO_NS = 16_666_667L
