/*
 * Merges a burst of image files into one bitmap: frames are decoded under a pixel cap, optionally
 * aligned to a reference by searching integer shifts on small luminance copies, then combined by
 * averaging, per-channel maximum or exposure-weighted fusion. gray feeds align, which returns
 * offsets already converted to full-resolution pixels; blend and hdr apply those offsets while
 * reading rows. night and astro run blend with fixed flags and then a GPU filter through
 * ImageGl.apply. The blending runs on Dispatchers.Default, so onProgress is called from that
 * thread.
 */
package com.solnetia.camera.camera

import android.graphics.Bitmap
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.gl.ImageGl
import java.io.File
import kotlin.math.exp
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Burst stacker. Aligns each frame to the reference by a coarse integer-translation search on
 * downscaled luminance, then averages (de-noise / astro stacking) or takes a per-channel max.
 * Alignment is what lets handheld bursts blend instead of double-image.
 */
object Stacker {

    /**
     * Pixel cap handed to Media.decodeOriented for every frame, so all frames of a burst decode
     * under the same limit.
     */
    private const val MAX_PIXELS = 16_000_000L

    /**
     * Luminance image built by gray; scale is downscaled size divided by source size, which align
     * uses to convert offsets back to source pixels.
     */
    class Gray(val w: Int, val h: Int, val px: IntArray, val scale: Float)

    private fun gray(bmp: Bitmap, target: Int = 320): Gray {
        /**
         * The longest side maps to target: a 4000x3000 frame gives factor 0.08 and a 320x240 copy.
         */
        val factor = target.toFloat() / maxOf(bmp.width, bmp.height)
        val w = maxOf(1, (bmp.width * factor).roundToInt())
        val h = maxOf(1, (bmp.height * factor).roundToInt())
        val small = Bitmap.createScaledBitmap(bmp, w, h, true)
        val px = IntArray(w * h).also { small.getPixels(it, 0, w, 0, 0, w, h) }
        for (i in px.indices) {
            val c = px[i]
            val r = (c shr 16) and 0xFF; val g = (c shr 8) and 0xFF; val b = c and 0xFF
            // The weights sum to 256, so white stays 255 after the shift by 8.
            px[i] = (r * 54 + g * 183 + b * 19) shr 8 // BT.709-ish luminance
        }
        /**
         * Only the scaled copy is freed here; the caller's bitmap is left as it was.
         */
        small.recycle()
        return Gray(w, h, px, factor)
    }

    /** Integer best shift of [mov] relative to [ref] that minimises the mean L1 luminance difference
     *  (sampled every second pixel). With [brightest] the moving frame is first scaled by the ratio of
     *  the mean luminances, so differently exposed frames can be compared. */
    private fun align(ref: Gray, mov: Gray, range: Int = 12, brightest: Boolean = false): Pair<Int, Int> {
        // The means are only needed for exposure matching and are skipped otherwise.
        val refMean = if (brightest) ref.px.average() else 0.0
        val movMean = if (brightest) mov.px.average() else 0.0
        // Example: ref mean 120 and mov mean 60 give 2.0, so a moving value of 50 compares as 100.
        // A moving mean of 1 or less leaves the scale at 1.0.
        val gain = if (brightest && movMean > 1.0) refMean / movMean else 1.0
        var best = Long.MAX_VALUE; var bx = 0; var by = 0
        // Exhaustive search over (2*range+1)^2 shifts, 625 for range 12. The inner loops start and
        // stop range pixels from each edge, so y+dy and x+dx stay inside mov, which requires mov
        // to have ref's size.
        for (dy in -range..range) for (dx in -range..range) {
            var s = 0L; var n = 0
            for (y in range until ref.h - range step 2) {
                val ry = y * ref.w; val my = (y + dy) * mov.w
                for (x in range until ref.w - range step 2) {
                    val mv = if (brightest) (mov.px[my + x + dx] * gain).toInt() else mov.px[my + x + dx]
                    s += kotlin.math.abs(ref.px[ry + x] - mv); n++
                }
            }
            // Multiplying by 1000 keeps three decimals of the mean difference in integer math;
            // strict less-than means ties keep the earlier shift in scan order.
            val score = if (n > 0) s * 1000 / n else Long.MAX_VALUE
            if (score < best) { best = score; bx = dx; by = dy }
        }
        // Gray scale = proc/src; offsets are in proc px, so divide back to full-res px.
        // Example: bx = 3 at scale 0.08 gives 37.5, rounded to 38 full-res pixels; range 12 thus
        // covers about ±150 px on a 4000-px frame.
        return (bx / ref.scale).roundToInt() to (by / ref.scale).roundToInt()
    }

    /**
     * Night mode: aligned average stack with the motion-ghost gate, then a shadow-lift and
     * saturation look.
     */
    suspend fun night(frames: List<File>, onProgress: (Float) -> Unit): Bitmap {
        // Ghost gate on: pixels far from the first frame stay out of the average.
        val stacked = blend(frames, align = true, max = false, ghost = true, onProgress)
        val look = FilterSpec("night", "Night", contrast = 0.15f, warmth = -0.25f, shadows = 0.35f, saturation = 0.3f)
        return ImageGl.apply(stacked, look)
    }

    /**
     * Astrophotography: aligned average stack of all frames (no ghost gate), then a
     * saturation push so the stacked stars pop against the sky.
     */
    suspend fun astro(frames: List<File>, onProgress: (Float) -> Unit): Bitmap {
        // No ghost gate, so every aligned sample that lands inside the frame is averaged.
        val stacked = blend(frames, align = true, max = false, ghost = false, onProgress)
        val pop = FilterSpec("astro", "Astro", exposure = 0.25f, contrast = 0.25f, highlights = -0.10f, warmth = -0.15f, shadows = 0.25f, saturation = 0.25f)
        return ImageGl.apply(stacked, pop)
    }

    /** Averaging / max-blend stack. [align] = per-frame translation alignment. [max]
     *  = per-channel brightest (light trails). [ghost] = motion-ghost removal for normal bursts
     *  (skip pixels that differ strongly from the reference), so moving people don't smear. */
    suspend fun blend(
        frames: List<File>,
        align: Boolean,
        max: Boolean,
        ghost: Boolean = false,
        onProgress: (Float) -> Unit,
    ): Bitmap = withContext(Dispatchers.Default) {
        // The first file is both alignment reference and output buffer; its pixels are only
        // overwritten after all frames are read, so every ghost check compares against its
        // original values.
        val first = Media.decodeOriented(frames.first(), MAX_PIXELS)
        val w = first.width; val h = first.height
        // Per-pixel channel accumulators and contributor counts; the final pass divides each sum
        // by its count.
        val sumR = ShortArray(w * h); val sumG = ShortArray(w * h); val sumB = ShortArray(w * h)
        val count = ByteArray(w * h)
        val refGray = if (align) gray(first) else null
        val out = IntArray(w)
        val movRow = IntArray(w); val refRow = IntArray(w)

        frames.forEachIndexed { idx, file ->
            val fr = if (idx == 0) first else (runCatching { Media.decodeOriented(file, MAX_PIXELS) }.getOrNull() ?: return@forEachIndexed)
            // Frames whose size differs from the first are skipped, since align and the flat
            // indices assume equal dimensions.
            if (fr.width != w || fr.height != h) { if (fr !== first) fr.recycle(); return@forEachIndexed }
            // Frame 0 is the reference, so it is never shifted.
            val (dx, dy) = if (idx == 0 || !align) 0 to 0 else align(refGray!!, gray(fr))
            for (y in 0 until h) {
                // Output pixel (x,y) reads moving pixel (x+dx, y+dy); source rows and columns
                // outside the frame contribute nothing, so edge pixels can end with fewer samples.
                val sy = y + dy
                if (sy !in 0 until h) continue
                fr.getPixels(movRow, 0, w, 0, sy, w, 1)
                first.getPixels(refRow, 0, w, 0, y, w, 1)
                val base = y * w
                for (x in 0 until w) {
                    val sx = x + dx
                    if (sx !in 0 until w) continue
                    val px = movRow[sx]; val rp = refRow[x]
                    val r = (px shr 16) and 0xFF; val g = (px shr 8) and 0xFF; val b = px and 0xFF
                    val i = base + x
                    if (max) {
                        // Frame 0 seeds each channel; later frames keep the larger value.
                        if (idx == 0 || r > sumR[i]) sumR[i] = r.toShort()
                        if (idx == 0 || g > sumG[i]) sumG[i] = g.toShort()
                        if (idx == 0 || b > sumB[i]) sumB[i] = b.toShort()
                        // Count stays 1 so the final division returns the maximum unchanged.
                        count[i] = 1
                    } else {
                        // Motion-ghost gate: only pixels within the color tolerance of the reference average in.
                        if (ghost && idx > 0) {
                            val dr = kotlin.math.abs(r - ((rp shr 16) and 0xFF))
                            val dg = kotlin.math.abs(g - ((rp shr 8) and 0xFF))
                            val db = kotlin.math.abs(b - (rp and 0xFF))
                            // Example: reference (100,100,100) against (140,130,130) gives a
                            // difference of 100, above 90, so this sample is dropped and the count
                            // is not raised.
                            if (dr + dg + db > 90) continue
                        }
                        sumR[i] = (sumR[i] + r).toShort(); sumG[i] = (sumG[i] + g).toShort(); sumB[i] = (sumB[i] + b).toShort()
                        count[i] = (count[i] + 1).toByte()
                    }
                }
            }
            if (fr !== first) fr.recycle()
            // The frame loop reports up to 0.85; with 4 frames each frame adds 0.2125.
            onProgress((idx + 1f) / frames.size * 0.85f)
        }
        for (y in 0 until h) {
            val base = y * w
            for (x in 0 until w) {
                val i = base + x
                // A pixel no frame reached has count 0; using 1 avoids division by zero and leaves
                // its sum of 0.
                val n = count[i].toInt().let { if (it < 1) 1 else it }
                val r = sumR[i] / n; val g = sumG[i] / n; val b = sumB[i] / n
                out[x] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
            // Rows are written back into first, which is returned as the result.
            first.setPixels(out, 0, w, 0, y, w, 1)
        }
        onProgress(0.95f)
        first
    }

    /**
     * Aligned HDR exposure-fusion. The frames are aligned to the middle frame first (with the
     * exposure difference normalised out), then per pixel each frame's RGB is weighted by how
     * "well exposed" it is (a Gaussian around mid-grey): blown and crushed values get low weight and
     * the well-exposed frames dominate. That is a plain weighted average (not max). Finishes with a
     * light tonemap filter.
     */
    suspend fun hdr(frames: List<File>, onProgress: (Float) -> Unit): Bitmap = withContext(Dispatchers.Default) {
        // Frames that fail to decode are dropped; require throws IllegalArgumentException when
        // none remain.
        val frs = frames.mapNotNull { f -> runCatching { Media.decodeOriented(f, MAX_PIXELS) }.getOrNull() }
        require(frs.isNotEmpty()) { "No frames" }
        // The middle frame is the reference: index 1 of 3, index 2 of 4.
        val ref = frs[frs.size / 2]
        val w = ref.width; val h = ref.height
        // Only frames matching the reference size are fused; the reference itself is always among
        // them.
        val same = frs.filter { it.width == w && it.height == h }
        val refGray = gray(ref)

        // Pre-align each exposure to the middle one (per-frame offsets in full-res px).
        val shifts = same.map { f -> if (f === ref) 0 to 0 else align(refGray, gray(f), brightest = true) }
        onProgress(0.3f)

        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val n = same.size
        val rows = Array(n) { IntArray(w) }
        val outRow = IntArray(w)
        // Well-exposedness weight: a Gaussian around mid-grey, so blown (~1) and crushed (~0) values
        // get a near-zero weight; the small floor keeps the weight sum above zero.
        val cwt = FloatArray(256) { i -> val z = i / 255f - 0.5f; exp(-(z * z) / 0.080000006f) + 1e-4f }

        for (y in 0 until h) {
            for (k in 0 until n) {
                val f = same[k]; val (_, dy) = shifts[k]
                // Unlike blend, shifted reads are clamped to the border, so every frame
                // contributes to every pixel.
                val sy = (y + dy).coerceIn(0, h - 1)
                f.getPixels(rows[k], 0, w, 0, sy, w, 1)
            }
            for (x in 0 until w) {
                var rSum = 0f; var gSum = 0f; var bSum = 0f; var wSum = 0f
                for (k in 0 until n) {
                    val (dx, _) = shifts[k]
                    val sx = (x + dx).coerceIn(0, w - 1)
                    val c = rows[k][sx]
                    val r = (c shr 16) and 0xFF; val g = (c shr 8) and 0xFF; val b = c and 0xFF
                    // Product of the three channel weights, at least 1e-12, so wSum stays above
                    // zero.
                    val wt = cwt[r] * cwt[g] * cwt[b]
                    rSum += wt * r; gSum += wt * g; bSum += wt * b; wSum += wt
                }
                // A weighted mean of 0..255 values only passes 255 by float rounding; the cap
                // keeps the packed channel within 8 bits.
                val r2 = (rSum / wSum).toInt().coerceAtMost(255)
                val g2 = (gSum / wSum).toInt().coerceAtMost(255)
                val b2 = (bSum / wSum).toInt().coerceAtMost(255)
                outRow[x] = (0xFF shl 24) or (r2 shl 16) or (g2 shl 8) or b2
            }
            out.setPixels(outRow, 0, w, 0, y, w, 1)
            // Progress moves from 0.3 toward 0.9, reported every 256 rows.
            if (y % 256 == 0) onProgress(0.3f + 0.6f * y / h)
        }
        // The fused frames, the reference included, are freed; out then goes to the tonemap.
        for (f in same) f.recycle()

        // Light tonemap of the fused result: slight exposure, contrast and saturation lift.
        val tonemapped = FilterSpec("hdr", "HDR", exposure = 0.18f, contrast = 0.2f, saturation = 0.2f)
        ImageGl.apply(out, tonemapped)
    }
}
