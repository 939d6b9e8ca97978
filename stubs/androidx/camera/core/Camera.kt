// Stands in for CameraX's Camera and CameraControl (androidx.camera.core) and is the stand-in
// camera device itself: one opened camera with its bound use cases. The control calls are
// accepted and reflected in the camera's state (zoom ratio, exposure index, torch, metering
// point), and frames are rendered from the generated Scene through the current zoom and exposure.
package androidx.camera.core

import android.view.Surface
import r.Camera2CameraInfoImpl
import y.CameraInfo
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

    /** Light gain of the current exposure index: 2^(index × step). */
    val gain: Float
        get() {
            val st = info.exposureState
            return 2f.pow(st.exposureCompensationIndex * st.exposureCompensationStep.toFloat())
        }

    /** One frame of the scene, [w]x[h] in sensor orientation, as ARGB pixels. */
    internal fun frame(w: Int, h: Int): IntArray =
        Scene.render(w, h, front, zoom, gain, System.currentTimeMillis(), frameNo.incrementAndGet())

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

    internal fun attach(uc: UseCase) { useCases += uc; uc.camera = this; uc.onBound() }

    internal fun close() {
        closed = true
        useCases.forEach { it.onUnbound(); it.camera = null }
        useCases.clear()
        if (info.torch.value == 1) info.torch.postValue(0)
        worker.shutdown()
    }
}

/** CameraX's UseCase: something bound to a camera that takes its frames. */
abstract class UseCase {
    @Volatile var camera: StandInCamera? = null; internal set
    internal open fun onBound() {}
    internal open fun onUnbound() {}
}
