// Stands in for CameraX's video recording (androidx.camera.video: Recorder, VideoCapture,
// PendingRecording, Recording, MediaStoreOutputOptions, QualitySelector). There is no video encoder
// here, so a recording is written as a Motion-JPEG stream: the camera's frames at the quality's
// frame size, one a second, each a complete JPEG, one after another (the
// first frame opens the file, so a still decoder reads it as the video's poster frame). The output
// row is inserted pending, filled while recording, and finished with its duration. Start, a Status
// every tenth of a second, Pause / Resume and Finalize events reach the listener on its executor.
package androidx.camera.video

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Size
import androidx.camera.core.StandInCamera
import androidx.camera.core.UseCase
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.function.Consumer
import Y.ResolutionKey

class QualitySelector private constructor(val quality: ResolutionKey) {
    companion object {
        fun from(quality: ResolutionKey) = QualitySelector(quality)
    }
}

class MediaStoreOutputOptions private constructor(val resolver: ContentResolver, val collectionUri: Uri, val values: ContentValues) {
    class Builder(private val resolver: ContentResolver, private val uri: Uri) {
        private var values = ContentValues()
        fun setContentValues(v: ContentValues) = apply { values = v }
        fun build() = MediaStoreOutputOptions(resolver, uri, values)
    }
}

class VideoCapture<T : Recorder> private constructor(val output: T) : UseCase() {
    /**
     * The rotation is only stored: frames are written as the sensor gives them and no orientation
     * is put in the output, whereas CameraX's VideoCapture uses its target rotation to orient the
     * recorded video.
     */
    var targetRotation: Int = 0

    override val streamSize: Size get() = output.qualitySelector.quality.size
    override fun onBound() { output.capture = this }
    override fun onUnbound() { output.active?.cameraClosed() }

    companion object {
        fun <T : Recorder> withOutput(output: T) = VideoCapture(output)
    }
}

class Recorder private constructor(val qualitySelector: QualitySelector, val targetBitRate: Int) {
    internal var capture: VideoCapture<*>? = null
    internal var active: Recording? = null

    class Builder {
        private var qs = QualitySelector.from(ResolutionKey.Fhd)
        private var bitRate = 0
        fun setQualitySelector(q: QualitySelector) = apply { qs = q }
        /**
         * The bit rate is kept but nothing reads it, since each frame is compressed as JPEG at a
         * fixed quality of 80, whereas CameraX's Recorder passes the target bit rate to its video
         * encoder.
         */
        fun setTargetVideoEncodingBitRate(b: Int) = apply { bitRate = b }
        fun build() = Recorder(qs, bitRate)
    }

    fun prepareRecording(ctx: Context, options: MediaStoreOutputOptions) = PendingRecording(ctx, this, options)
}

class PendingRecording internal constructor(private val ctx: Context, private val recorder: Recorder, private val options: MediaStoreOutputOptions) {
    /** Checks the permission as CameraX does; no sound reaches the stand-in, so nothing more is recorded. */
    fun withAudioEnabled(): PendingRecording {
        if (ctx.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
            throw SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.")
        return this
    }

    fun start(executor: Executor, listener: Consumer<VideoRecordEvent>): Recording {
        val cam = recorder.capture?.camera ?: throw IllegalStateException("Recorder is not bound to a camera")
        check(recorder.active == null) { "A recording is already in progress" }
        return Recording(cam, recorder, options, executor, listener).also { recorder.active = it; it.begin() }
    }
}

class Recording internal constructor(
    private val cam: StandInCamera,
    private val recorder: Recorder,
    private val options: MediaStoreOutputOptions,
    private val executor: Executor,
    private val listener: Consumer<VideoRecordEvent>,
) : AutoCloseable {
    private var uri: Uri? = null
    private var out: OutputStream? = null
    private var task: ScheduledFuture<*>? = null
    private var durationNs = 0L
    private var bytes = 0L
    private var lastTick = 0L
    private var lastFrameNs = -1L
    @Volatile private var paused = false
    @Volatile private var finished = false

    private fun stats() = RecordingStats(durationNs, bytes, AudioStats(0.0))
    private fun send(e: VideoRecordEvent) = executor.execute { listener.accept(e) }

    internal fun begin() = cam.worker.execute {
        try {
            val values = ContentValues(options.values).apply { put(MediaStore.MediaColumns.IS_PENDING, 1) }
            uri = options.resolver.insert(options.collectionUri, values) ?: error("Insert failed")
            out = options.resolver.openOutputStream(uri!!)
        } catch (e: Exception) {
            finish(VideoRecordEvent.Finalize.ERROR_INVALID_OUTPUT_OPTIONS); return@execute
        }
        lastTick = System.nanoTime()
        send(VideoRecordEvent.Start(stats()))
        task = cam.worker.scheduleWithFixedDelay({ tick() }, 0, 100, TimeUnit.MILLISECONDS)
    }

    private fun tick() {
        val now = System.nanoTime()
        if (!paused) durationNs += now - lastTick
        lastTick = now
        if (!paused && (lastFrameNs < 0 || durationNs - lastFrameNs >= 1_000_000_000L)) {
            lastFrameNs = durationNs
            val q = recorder.qualitySelector.quality.size
            val w = q.width; val h = q.height
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(cam.frame(w, h), 0, w, 0, 0, w, h) }
            val jpeg = ByteArrayOutputStream().also { bmp.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
            bmp.recycle()
            runCatching { out?.write(jpeg); bytes += jpeg.size }
        }
        send(VideoRecordEvent.Status(stats()))
    }

    fun pause() = cam.worker.execute {
        if (finished || paused) return@execute
        paused = true; send(VideoRecordEvent.Pause(stats()))
    }

    fun resume() = cam.worker.execute {
        if (finished || !paused) return@execute
        paused = false; lastTick = System.nanoTime(); send(VideoRecordEvent.Resume(stats()))
    }

    fun stop() {
        try {
            cam.worker.execute { finish(VideoRecordEvent.Finalize.ERROR_NONE) }
        } catch (e: java.util.concurrent.RejectedExecutionException) {
            finish(VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE)
        }
    }

    override fun close() = stop()

    internal fun cameraClosed() = finish(VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE)

    @Synchronized
    private fun finish(error: Int) {
        if (finished) return
        finished = true
        task?.cancel(false)
        runCatching { out?.close() }
        uri?.let { u ->
            runCatching {
                options.resolver.update(u, ContentValues().apply {
                    put(MediaStore.MediaColumns.IS_PENDING, 0)
                    put(MediaStore.MediaColumns.DURATION, durationNs / 1_000_000)
                }, null, null)
            }
        }
        recorder.active = null
        send(VideoRecordEvent.Finalize(stats(), OutputResults(uri ?: Uri.EMPTY), error))
    }
}

/** No microphone signal reaches the stand-in, so the amplitude stays 0. */
class AudioStats(val audioAmplitude: Double)

class RecordingStats(val recordedDurationNanos: Long, val numBytesRecorded: Long, val audioStats: AudioStats)

class OutputResults(val outputUri: Uri)

sealed class VideoRecordEvent(val recordingStats: RecordingStats) {
    class Start(s: RecordingStats) : VideoRecordEvent(s)
    class Status(s: RecordingStats) : VideoRecordEvent(s)
    class Pause(s: RecordingStats) : VideoRecordEvent(s)
    class Resume(s: RecordingStats) : VideoRecordEvent(s)
    class Finalize(s: RecordingStats, val outputResults: OutputResults, val error: Int) : VideoRecordEvent(s) {
        fun hasError() = error != ERROR_NONE

        companion object {
            const val ERROR_NONE = 0
            const val ERROR_SOURCE_INACTIVE = 4
            const val ERROR_INVALID_OUTPUT_OPTIONS = 5
        }
    }
}
