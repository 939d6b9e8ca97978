/*
 * Compiles a full-screen quad shader whose fragment stage comes from Shaders.fragment, built for
 * either an external OES input or a 2D input. It keeps a 3D lookup table packed into one 2D
 * texture. Each draw sets the viewport, binds the input and the LUT to separate texture units, and
 * reloads the LUT only when the spec's lut id changes. It then pushes every FilterSpec and
 * DrawExtras value as a uniform and draws the quad. The constructor, draw and release all need
 * this program's GL context current on the calling thread.
 */
package com.solnetia.camera.gl

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import com.solnetia.camera.LumenApp
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.data.Filters
import com.solnetia.camera.data.Luts
import android.util.Size
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Compiled filter shader program with its LUT texture and uniform setup.
 */
class FilterProgram(private val oes: Boolean) {
    private val program: Int
    /**
     * GL name of the LUT texture, always bound on texture unit 1 while drawing.
     */
    private var lutTex: Int
    /**
     * Edge length of the LUT cube currently uploaded, passed to the shader as uLutSize.
     */
    private var lutSize: Float = 2f
    /**
     * Id of the last LUT requested through ensureLut; null means no LUT has been requested yet.
     */
    private var lutId: String? = null

    private val quad: FloatBuffer

    init {
        // The vertex shader maps clip space to 0..1 texture space, so the corner (-1,-1) becomes
        // vPos (0,0) and (1,1) becomes (1,1).
        val vs = compile(
            GLES20.GL_VERTEX_SHADER,
            "#version 300 es\nin vec4 aPos;\nout vec2 vPos;\nvoid main() { gl_Position = aPos; vPos = aPos.xy * 0.5 + 0.5; }\n"
        )
        val fs = compile(GLES20.GL_FRAGMENT_SHADER, Shaders.fragment(oes))
        program = link(vs, fs)

        // The buffer holds 4 vertices × 2 floats × 4 bytes = 32 bytes, in triangle-strip order, so
        // together they cover the whole viewport. Rewinding to position 0 makes
        // glVertexAttribPointer read from the first vertex.
        quad = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .put(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)).also { it.position(0) }

        val tex = IntArray(1)
        GLES20.glGenTextures(1, tex, 0)
        lutTex = tex[0]
        // Placeholder identity LUT so uLut is always bound.
        uploadLut(2, FloatArray(8 * 3) { if ((it / 3 shr (it % 3) and 1) == 1) 1f else 0f })

        // Leaves unit 0 active, the state that draw and uploadLut also restore.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    }

    /** Uploads the filter's LUT when its id changes. */
    private fun ensureLut(id: String?) {
        // The id is recorded before the load and cleared again if the load fails, so draw sets
        // uLutMix to 0 and the next draw tries again. A null id keeps the current texture contents,
        // and draw then sets uLutMix to 0.
        if (id == lutId) return
        lutId = id
        if (id == null) return
        val lut = Luts.load(LumenApp.ctx, id) ?: run { lutId = null; return }
        uploadLut(lut.size, lut.data)
    }

    private fun uploadLut(size: Int, data: FloatArray) {
        // The cube is stored as a 2D texture of width size*size and height size. Texel column
        // z*size+x in row y holds cube entry (x,y,z). For size 2 this gives a 4×2 texture of 32
        // bytes.
        val w = size * size
        val pixels = ByteBuffer.allocateDirect(w * size * 4).order(ByteOrder.nativeOrder())
        for (y in 0 until size) for (z in 0 until size) for (x in 0 until size) {
            // Source data is read with x varying fastest, then y, then z, at three floats per
            // entry.
            val i = (z * size * size + y * size + x) * 3
            // Each channel is scaled to a byte with rounding and clamping, so 0.5 gives 128 and
            // values outside 0..1 become 0 or 255. Alpha is always 255.
            pixels.put((data[i] * 255f + 0.5f).toInt().coerceIn(0, 255).toByte())
            pixels.put((data[i + 1] * 255f + 0.5f).toInt().coerceIn(0, 255).toByte())
            pixels.put((data[i + 2] * 255f + 0.5f).toInt().coerceIn(0, 255).toByte())
            pixels.put(255.toByte())
        }
        pixels.position(0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTex)
        // Byte alignment makes GL read the rows tightly packed.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1)
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w, size, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        // Linear filtering lets the shader blend neighbouring entries within a slice.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        lutSize = size.toFloat()
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    }

    /**
     * Draws [inputTex] (external OES or 2D texture) with [spec] at [strength] into a
     * [vpW]x[vpH] viewport of the bound framebuffer. [texMatrix] transforms texture
     * coordinates for OES inputs; [texRect] and [posRect] are used for 2D inputs.
     */
    fun draw(
        inputTex: Int, vpW: Int, vpH: Int, res: Size, spec: FilterSpec, strength: Float,
        extras: DrawExtras = DrawExtras(),
        texMatrix: FloatArray? = null,
        texRect: FloatArray = floatArrayOf(0f, 0f, 1f, 1f),
        posRect: FloatArray = floatArrayOf(0f, 0f, 1f, 1f),
    ) {
        // The viewport always starts at the origin of whatever framebuffer is currently bound.
        GLES20.glViewport(0, 0, vpW, vpH)
        GLES20.glUseProgram(program)

        // This happens before the binds below because uploadLut changes the active unit and the
        // TEXTURE_2D binding on unit 1.
        ensureLut(spec.lut)

        // An OES input uses unit 0 and a 2D input uses unit 2, so neither collides with the LUT on
        // unit 1.
        val unit = if (oes) 0 else 2
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit)
        GLES20.glBindTexture(if (oes) GLES11Ext.GL_TEXTURE_EXTERNAL_OES else GLES20.GL_TEXTURE_2D, inputTex)
        GLES20.glUniform1i(loc("uTex"), unit)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTex)
        GLES20.glUniform1i(loc("uLut"), 1)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)

        if (oes) {
            // A null texMatrix falls back to the identity matrix.
            GLES20.glUniformMatrix4fv(loc("uTexMatrix"), 1, false, texMatrix ?: IDENTITY, 0)
        } else {
            GLES20.glUniform4fv(loc("uTexRect"), 1, texRect, 0)
            GLES20.glUniform4fv(loc("uPosRect"), 1, posRect, 0)
        }
        // The LUT is applied only when the spec names one and it matches the id that ensureLut
        // last recorded.
        GLES20.glUniform1f(loc("uLutMix"), if (spec.lut != null && lutId == spec.lut) 1f else 0f)
        GLES20.glUniform1f(loc("uLutSize"), lutSize)
        GLES20.glUniform2f(loc("uRes"), res.width.toFloat(), res.height.toFloat())
        GLES20.glUniform1f(loc("uTime"), extras.time)
        GLES20.glUniform1f(loc("uStrength"), strength)
        GLES20.glUniform1f(loc("uExposure"), spec.exposure)
        GLES20.glUniform1f(loc("uContrast"), spec.contrast)
        GLES20.glUniform1f(loc("uSaturation"), spec.saturation)
        GLES20.glUniform1f(loc("uVibrance"), spec.vibrance)
        GLES20.glUniform1f(loc("uWarmth"), spec.warmth)
        GLES20.glUniform1f(loc("uTint"), spec.tint)
        GLES20.glUniform1f(loc("uHighlights"), spec.highlights)
        GLES20.glUniform1f(loc("uShadows"), spec.shadows)
        GLES20.glUniform1f(loc("uFade"), spec.fade)
        GLES20.glUniform1f(loc("uHue"), spec.hue)
        GLES20.glUniform1f(loc("uGrain"), spec.grain)
        GLES20.glUniform1f(loc("uVignette"), spec.vignette)
        GLES20.glUniform1f(loc("uSharpen"), spec.sharpen)
        GLES20.glUniform1f(loc("uMono"), spec.mono)
        GLES20.glUniform1f(loc("uSepia"), spec.sepia)
        GLES20.glUniform1f(loc("uSplit"), spec.split)
        GLES20.glUniform1f(loc("uLeak"), spec.leak)
        val st = rgb(spec.shadowTint); GLES20.glUniform3f(loc("uShadowTint"), st[0], st[1], st[2])
        val ht = rgb(spec.highTint); GLES20.glUniform3f(loc("uHighTint"), ht[0], ht[1], ht[2])
        GLES20.glUniform1i(loc("uEffect"), spec.effect)
        GLES20.glUniform1f(loc("uEffectAmt"), spec.effectAmount)
        GLES20.glUniform1f(loc("uFlat"), extras.flat)
        GLES20.glUniform1f(loc("uLogK"), extras.logK)
        GLES20.glUniform1f(loc("uAssist"), extras.assist)
        GLES20.glUniform1f(loc("uBars"), extras.bars)
        // Fast path when the look is identity and flat, assist, bars and overlay are all off.
        val fast = if (Filters.isIdentity(spec, strength) && extras.flat == 0f && extras.assist == 0f &&
            extras.bars == 0f && extras.overlay == 0
        ) 1 else 0
        GLES20.glUniform1i(loc("uFast"), fast)
        GLES20.glUniform1f(loc("uAngle"), extras.angle)
        GLES20.glUniform1f(loc("uCrop"), extras.crop)
        GLES20.glUniform1i(loc("uOverlay"), extras.overlay)
        GLES20.glUniform1f(loc("uZebra"), extras.zebra)
        val pc = rgb(extras.peakColor); GLES20.glUniform3f(loc("uPeakColor"), pc[0], pc[1], pc[2])
        GLES20.glUniform1f(loc("uPeak"), extras.peak)

        // The attribute location is looked up on every draw and is not cached like the uniforms.
        val posLoc = GLES20.glGetAttribLocation(program, "aPos")
        GLES20.glEnableVertexAttribArray(posLoc)
        GLES20.glVertexAttribPointer(posLoc, 2, GLES20.GL_FLOAT, false, 0, quad)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(posLoc)
    }

    /** GL uniform locations, looked up once per name. */
    private val loc = HashMap<String, Int>()
    private fun loc(name: String): Int = loc.getOrPut(name) { GLES20.glGetUniformLocation(program, name) }

    fun release() {
        // Needs the same context current. After this the object must not be drawn again.
        GLES20.glDeleteProgram(program)
        GLES20.glDeleteTextures(1, intArrayOf(lutTex), 0)
    }

    companion object {
        val IDENTITY = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

        private fun compile(type: Int, src: String): Int {
            val s = GLES20.glCreateShader(type)
            GLES20.glShaderSource(s, src)
            GLES20.glCompileShader(s)
            val status = IntArray(1)
            GLES20.glGetShaderiv(s, GLES20.GL_COMPILE_STATUS, status, 0)
            // On failure the shader object is deleted before the exception carries the compile
            // log.
            if (status[0] == 0) {
                val log = GLES20.glGetShaderInfoLog(s)
                GLES20.glDeleteShader(s)
                error("Shader compile failed: $log")
            }
            return s
        }

        private fun link(vs: Int, fs: Int): Int {
            val p = GLES20.glCreateProgram()
            GLES20.glAttachShader(p, vs)
            GLES20.glAttachShader(p, fs)
            GLES20.glLinkProgram(p)
            val status = IntArray(1)
            GLES20.glGetProgramiv(p, GLES20.GL_LINK_STATUS, status, 0)
            if (status[0] == 0) error("Program link failed: ${GLES20.glGetProgramInfoLog(p)}")
            // Deleting the shaders after linking only flags them, and GL frees them together with
            // the program.
            GLES20.glDeleteShader(vs); GLES20.glDeleteShader(fs)
            return p
        }

        /**
         * Takes bits 16–23, 8–15 and 0–7 as red, green and blue and ignores alpha. For example,
         * 0x00FF8000 gives (1.0, 0.502, 0.0).
         */
        fun rgb(c: Int) = floatArrayOf(
            ((c shr 16) and 0xFF) / 255f, ((c shr 8) and 0xFF) / 255f, (c and 0xFF) / 255f
        )
    }
}
