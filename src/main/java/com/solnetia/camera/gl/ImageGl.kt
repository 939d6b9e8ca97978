/*
 * Runs filter looks on still bitmaps with the GPU, off screen: one EGL context and one 2D-input
 * FilterProgram live on a dedicated GL thread made by newThread. apply uploads the bitmap as a
 * texture, draws it with the look (and the draw extras, such as a LOG curve) into a framebuffer of
 * the same size and reads the pixels back;
 * thumbnail does the same on a copy scaled to fit a square. Where the context reports no renderer
 * (no GL driver behind EGL), nothing can be drawn, and the source bitmap is handed back unchanged.
 */
package com.solnetia.camera.gl

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.Size
import com.solnetia.camera.data.FilterSpec
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ImageGl {
    private val gl: ExecutorService = Executors.newSingleThreadExecutor(GlThreadFactory())
    private var egl: EglCore? = null
    private var program: FilterProgram? = null

    /** The GL thread: a daemon, so a pending render never keeps the process alive. */
    @JvmStatic
    fun newThread(r: Runnable): Thread = Thread(r, "LumenGl").apply { isDaemon = true }

    /** [src] with the look [spec] at [strength] and the [extras], as a new bitmap of the same size. */
    fun apply(src: Bitmap, spec: FilterSpec, strength: Float = 1f, extras: DrawExtras = DrawExtras()): Bitmap =
        gl.submit(Callable { render(src, spec, strength, extras) }).get()

    /** A filtered copy of [src] scaled to fit [size]x[size]. */
    fun thumbnail(src: Bitmap, spec: FilterSpec, size: Int): Bitmap {
        val scale = minOf(1f, size.toFloat() / maxOf(src.width, src.height))
        val small = if (scale >= 1f) src
        else Bitmap.createScaledBitmap(src, maxOf(1, (src.width * scale).toInt()), maxOf(1, (src.height * scale).toInt()), true)
        return apply(small, spec)
    }

    private fun render(src: Bitmap, spec: FilterSpec, strength: Float, extras: DrawExtras): Bitmap {
        val core = egl ?: EglCore().also { egl = it }
        core.makeOffscreen()
        val prog = program ?: FilterProgram(oes = false).also { program = it }
        val w = src.width; val h = src.height

        val tex = IntArray(2)
        GLES20.glGenTextures(2, tex, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[0])
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, src, 0)

        // The target: a texture of the source's size behind a framebuffer.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[1])
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w, h, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
        val fbo = IntArray(1)
        GLES20.glGenFramebuffers(1, fbo, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0])
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, tex[1], 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)

        prog.draw(tex[0], w, h, Size(w, h), spec, strength, extras)

        // Rows come back bottom-up in GL order, which is the order the texture was uploaded in,
        // so the pixels land in the bitmap the right way up.
        val buf = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder())
        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf)
        val drawn = GLES20.glGetString(GLES20.GL_RENDERER) != null

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glDeleteFramebuffers(1, fbo, 0)
        GLES20.glDeleteTextures(2, tex, 0)
        if (!drawn) return src
        buf.rewind()
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { copyPixelsFromBuffer(buf) }
    }
}
