/*
 * Listens to the microphone on a background daemon thread and fires a callback when a buffer's
 * peak loudness exceeds an adjustable threshold. start checks the record-audio permission and
 * spawns the loop. stop only clears the running flag; the loop then stops and releases the
 * recorder after its current read returns. The threshold lambda is read on every buffer, so
 * sensitivity changes apply at once.
 */
package com.solnetia.camera.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlin.concurrent.thread
import kotlin.math.abs

/**
 * Sound-level trigger. Measures the PEAK amplitude of each audio buffer and calls [onTrigger]
 * SYNCHRONOUSLY on this audio thread when the peak crosses the threshold, at most once every 2.5 s.
 */
class SoundTrigger(
    private val ctx: Context,
    private val threshold: () -> Float,   // sensitivity; trigger level = 0.25 + 0.7 * value
    private val onTrigger: () -> Unit
) {
    @Volatile private var running = false
    /** The current loop's thread: a loop left over from before a stop and start ends. */
    @Volatile private var loop: Thread? = null
    /**
     * Time of the last trigger in milliseconds; only the audio thread touches it.
     */
    private var last = 0L

    @SuppressLint("MissingPermission")
    fun start() {
        // A repeated start while running is ignored; without permission running stays false.
        if (running) return
        if (ctx.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) return
        running = true
        loop = thread(start = false, isDaemon = true, name = "LumenSound") { runLoop() }
        loop?.start()
    }

    fun stop() { running = false }

    private fun runLoop() {
        val rate = 16000
        var minBuf = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // Enforces a floor of 2048 bytes, which is 1024 samples.
        if (minBuf < 2048) minBuf = 2048
        val rec = runCatching {
            AudioRecord(
                MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minBuf
            )
        }.getOrNull()
        // Clears running on failure so a later start can try again.
        if (rec == null || rec.state != AudioRecord.STATE_INITIALIZED) { running = false; return }

        // Half the byte count, because each 16-bit sample takes two bytes.
        val buf = ShortArray(minBuf / 2)
        rec.startRecording()
        while (running && loop === Thread.currentThread()) {
            val n = rec.read(buf, 0, buf.size)
            if (n <= 0) continue
            var peak = 0
            var i = 0
            while (i < n) { val a = abs(buf[i].toInt()); if (a > peak) peak = a; i++ }
            // Peak as a fraction of full scale, e.g. 16384 gives 0.5; at sensitivity 0.5 the level
            // is 0.6, so this would not trigger.
            val peakNorm = peak / 32768f
            val thr = 0.25f + 0.7f * threshold()
            val now = System.currentTimeMillis()
            // The 2500 ms gap stops one loud sound from firing on consecutive buffers.
            if (peakNorm > thr && now - last > 2500) {
                last = now
                onTrigger()                       // synchronous — audio thread, no hop
            }
        }
        rec.stop(); rec.release()
    }
}
