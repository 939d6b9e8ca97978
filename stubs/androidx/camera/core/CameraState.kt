// Stands in for CameraX's ExposureState, ZoomState, MeteringPoint, MeteringPointFactory and
// FocusMeteringAction (androidx.camera.core): the values a camera's control reads and takes.
package androidx.camera.core

import android.util.Range
import android.util.Rational

class ExposureState(
    val exposureCompensationIndex: Int,
    val exposureCompensationRange: Range<Int>,
    val exposureCompensationStep: Rational,
)

class ZoomState(val zoomRatio: Float, val minZoomRatio: Float, val maxZoomRatio: Float)

/** A point in the camera's frame, 0..1 on each axis. */
class MeteringPoint(val x: Float, val y: Float)

/** Maps a point on a surface of the given size into the camera's frame. */
open class MeteringPointFactory(private val width: Float, private val height: Float) {
    fun createPoint(x: Float, y: Float): MeteringPoint =
        MeteringPoint((x / width).coerceIn(0f, 1f), (y / height).coerceIn(0f, 1f))
}

/** Focus and metering at one point, cancelled after five seconds unless auto-cancel is off. */
class FocusMeteringAction private constructor(val point: MeteringPoint, val autoCancelMs: Long) {
    class Builder(private val point: MeteringPoint) {
        private var cancelMs = 5000L
        fun disableAutoCancel() = apply { cancelMs = 0 }
        fun build() = FocusMeteringAction(point, cancelMs)
    }
}
