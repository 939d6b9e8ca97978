// Stand-in for androidx.heifwriter.HeifWriter, which writes still images through the device's HEVC
// encoder. The host has no such codec, so this plain stand-in for it keeps the call sequence
// (build, start, addBitmap, stop, close) and writes the primary image at the given quality as a
// JPEG, which this host decodes, to the output path at stop.
package androidx.heifwriter

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class HeifWriter private constructor(private val path: String, private val width: Int, private val height: Int, private val quality: Int) : AutoCloseable {
    private var started = false
    private val images = ArrayList<ByteArray>()

    fun start() {
        check(!started) { "Already started" }
        started = true
    }

    /** Encodes one image; every image of a file has the writer's width and height. */
    fun addBitmap(bitmap: Bitmap) {
        check(started) { "Not started" }
        require(bitmap.width == width && bitmap.height == height) { "Bitmap is ${bitmap.width}x${bitmap.height}, the file ${width}x$height" }
        images += ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
    }

    /** Finishes the file; throws when no image was added. */
    fun stop(timeoutMs: Long) {
        check(started) { "Not started" }
        if (images.isEmpty()) throw IOException("No image added")
        File(path).writeBytes(images[0])
        started = false
    }

    override fun close() {
        images.clear()
    }

    class Builder(private val path: String, private val width: Int, private val height: Int, private val inputMode: Int) {
        private var quality = 100

        fun setQuality(quality: Int): Builder = apply {
            require(quality in 0..100) { "Quality $quality out of 0..100" }
            this.quality = quality
        }

        fun build(): HeifWriter {
            if (inputMode != INPUT_MODE_BITMAP) throw IOException("Only bitmap input is available here")
            return HeifWriter(path, width, height, quality)
        }
    }

    companion object {
        const val INPUT_MODE_BITMAP = 2
    }
}
