// Stands in for CameraX's ImageAnalysis and ImageProxy (androidx.camera.core): while bound with an
// analyzer, delivers the camera's frames (RGBA, one plane) to it, five a second, keeping only the
// latest: a frame is skipped while the analyzer still holds the previous one.
package androidx.camera.core

import android.util.Size
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ImageAnalysis private constructor(private val size: Size) : UseCase() {
    private var analyzer: Analyzer? = null
    private var executor: Executor? = null
    private var task: ScheduledFuture<*>? = null
    private val busy = AtomicBoolean(false)

    class Builder {
        private var size = Size(320, 240)
        fun setTargetResolution(s: Size) = apply { size = s }
        fun build() = ImageAnalysis(size)
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor; this.analyzer = analyzer
        start()
    }

    override fun onBound() = start()
    override fun onUnbound() = stop()

    private fun start() {
        val cam = camera ?: return
        if (analyzer == null || task != null) return
        val w = maxOf(size.width, size.height); val h = minOf(size.width, size.height)
        task = cam.worker.scheduleWithFixedDelay({
            val a = analyzer; val ex = executor
            if (a != null && ex != null && busy.compareAndSet(false, true)) {
                val px = cam.frame(w, h)
                val buf = ByteBuffer.allocateDirect(w * h * 4)
                for (c in px) { buf.put((c shr 16).toByte()); buf.put((c shr 8).toByte()); buf.put(c.toByte()); buf.put((c ushr 24).toByte()) }
                buf.rewind()
                val img = ImageProxy(w, h, buf) { busy.set(false) }
                ex.execute { a.analyze(img) }
            }
        }, 0, 200, TimeUnit.MILLISECONDS)
    }

    private fun stop() { task?.cancel(false); task = null }
}

class ImageProxy internal constructor(
    val width: Int,
    val height: Int,
    buffer: ByteBuffer,
    private val onClose: () -> Unit,
) : AutoCloseable {
    class PlaneProxy(val buffer: ByteBuffer, val rowStride: Int, val pixelStride: Int)

    /** One RGBA plane, four bytes a pixel. */
    val planes: Array<PlaneProxy> = arrayOf(PlaneProxy(buffer, width * 4, 4))

    override fun close() = onClose()
}
