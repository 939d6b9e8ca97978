// Part of the CameraX stand-in (androidx.camera.*): what the stand-in camera sees. There is no
// sensor here, so every frame the stand-in delivers (preview, analysis, still capture, recording)
// is rendered from this generated scene: through the back lens a street at dusk (sky, sun,
// buildings with lit windows, a road with a moving car light), through the front lens a face
// against a warm wall. Zoom narrows the field of view, the exposure gain scales the light, and
// each frame carries a little sensor noise, so successive frames differ like real ones.
package androidx.camera.core

import android.graphics.Bitmap
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.sqrt

internal object Scene {

    /**
     * Renders a [w]x[h] frame (sensor orientation, landscape) as ARGB pixels. The scene spans a 4:3
     * field; other frame shapes crop it the way a sensor mode does. [timeMs] moves the car light,
     * [seed] picks the noise.
     */
    fun render(w: Int, h: Int, front: Boolean, zoom: Float, gain: Float, timeMs: Long, seed: Int): IntArray {
        val out = IntArray(w * h)
        val z = zoom.coerceAtLeast(0.1f)
        // Field spans 0..1 horizontally; vertically 0..1 at 4:3, less for wider frames.
        val vSpan = (h.toFloat() / w) / 0.75f
        val car = (timeMs % 4000L) / 4000f
        val rgb = FloatArray(3)
        for (y in 0 until h) {
            val v = 0.5f + ((y + 0.5f) / h - 0.5f) * vSpan / z
            for (x in 0 until w) {
                val u = 0.5f + ((x + 0.5f) / w - 0.5f) / z
                if (front) face(u, v, rgb) else street(u, v, car, rgb)
                val n = noise(x, y, seed)
                val r = (rgb[0] * gain + n).toInt().coerceIn(0, 255)
                val g = (rgb[1] * gain + n).toInt().coerceIn(0, 255)
                val b = (rgb[2] * gain + n).toInt().coerceIn(0, 255)
                out[y * w + x] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        return out
    }

    fun bitmap(w: Int, h: Int, front: Boolean, zoom: Float, gain: Float, timeMs: Long, seed: Int): Bitmap =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
            setPixels(render(w, h, front, zoom, gain, timeMs, seed), 0, w, 0, 0, w, h)
        }

    /** Small signed noise, about ±4 levels, different for every pixel and seed. */
    private fun noise(x: Int, y: Int, seed: Int): Float {
        var k = x * 73856093 xor y * 19349663 xor seed * 83492791
        k = k xor (k ushr 13); k *= 0x5bd1e995; k = k xor (k ushr 15)
        return ((k and 0xFF) - 128) / 32f
    }

    private fun street(u: Float, v: Float, car: Float, c: FloatArray) {
        val horizon = 0.62f
        if (v < horizon) {
            // Sky: deep blue at the top, pale near the horizon, with a sun and its glow.
            val t = (v / horizon).coerceIn(0f, 1f)
            c[0] = 40f + 130f * t; c[1] = 90f + 110f * t; c[2] = 170f + 60f * t
            val du = u - 0.72f; val dv = v - 0.25f
            val d = sqrt(du * du + dv * dv)
            val glow = exp(-d * d / 0.02f) * 60f
            c[0] += glow; c[1] += glow * 0.8f; c[2] += glow * 0.4f
            if (d < 0.05f) { c[0] = 255f; c[1] = 240f; c[2] = 200f }
            // Buildings: one every tenth of the width, of varying height, with lit windows.
            val i = floor(u * 10f).toInt()
            val fu = u * 10f - i
            val top = horizon - 0.12f - 0.25f * (((i * 37 + 11) % 7) / 7f)
            if (fu in 0.12f..0.88f && v > top) {
                val shade = 70f + ((i * 53) % 40)
                c[0] = shade; c[1] = shade; c[2] = shade + 10f
                val wx = floor(u * 160f).toInt(); val wy = floor(v * 120f).toInt()
                if (wx % 3 == 0 && wy % 4 == 1 && (wx * 7 + wy * 3 + i) % 5 != 0) {
                    c[0] = 250f; c[1] = 210f; c[2] = 120f
                }
            }
        } else {
            // Ground with a road band and a car light moving along it.
            val stripe = if (floor(u * 40f + v * 25f).toInt() % 2 == 0) 8f else 0f
            c[0] = 70f + stripe; c[1] = 105f + stripe; c[2] = 60f
            if (v in 0.76f..0.84f) { c[0] = 55f; c[1] = 55f; c[2] = 60f }
            val du = u - car; val dv = v - 0.8f
            if (du * du + dv * dv < 0.0001f) { c[0] = 255f; c[1] = 250f; c[2] = 235f }
        }
    }

    private fun face(u: Float, v: Float, c: FloatArray) {
        // Warm wall, darker towards the edges.
        val e = 1f - 0.5f * ((u - 0.5f) * (u - 0.5f) + (v - 0.5f) * (v - 0.5f))
        c[0] = 200f * e; c[1] = 170f * e; c[2] = 150f * e
        val fu = (u - 0.5f) / 0.18f; val fv = (v - 0.5f) / 0.28f
        if (fu * fu + fv * fv < 1f) {
            c[0] = 232f; c[1] = 190f; c[2] = 160f
            // Eyes and mouth.
            for (ex in floatArrayOf(0.44f, 0.56f)) {
                val dx = u - ex; val dy = v - 0.44f
                if (dx * dx + dy * dy < 0.0004f) { c[0] = 40f; c[1] = 30f; c[2] = 30f }
            }
            if (v in 0.6f..0.62f && u in 0.45f..0.55f) { c[0] = 160f; c[1] = 60f; c[2] = 60f }
        }
    }
}
