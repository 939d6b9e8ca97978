/*
 * Runs looks on the camera's live stream with the GPU, as the surface processor of the engine's
 * CameraX effect. The camera's frames arrive on an external texture behind the input surface it
 * hands CameraX; each frame is drawn by one OES FilterProgram into every output CameraX gives it
 * (the preview, and the recording when the effect targets it) through an EGL window surface per
 * output, then stamped with the frame's time and swapped. One EGL context lives on a GL thread made
 * by GlThreadFactory, which runs every callback. show sets what is drawn: the look, its strength,
 * and the DrawExtras of the preview and of the recording. Where EGL and GL have no renderer behind
 * them, the frames still pass through and nothing is drawn.
 */
package com.solnetia.camera.gl

import android.graphics.SurfaceTexture
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.view.Surface
import androidx.camera.core.CameraEffect
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceProcessor
import androidx.camera.core.SurfaceRequest
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.data.Filters
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LiveGl : SurfaceProcessor {
    val executor: ExecutorService = Executors.newSingleThreadExecutor(GlThreadFactory())
    private var egl: EglCore? = null
    private var program: FilterProgram? = null
    private var texture = 0
    private var input: SurfaceTexture? = null
    private val outputs = LinkedHashMap<SurfaceOutput, EGLSurface>()
    private val frameMatrix = FloatArray(16)
    private val texMatrix = FloatArray(16)

    @Volatile private var look: FilterSpec = Filters.builtIn[0]
    @Volatile private var strength = 1f
    @Volatile private var preview = DrawExtras()
    @Volatile private var video = DrawExtras()

    /** Draws the next frames with [look] at [strength], and [preview]'s or [video]'s extras by target. */
    fun show(look: FilterSpec, strength: Float, preview: DrawExtras, video: DrawExtras) {
        this.look = look; this.strength = strength; this.preview = preview; this.video = video
    }

    private fun core(): EglCore = egl ?: EglCore().also { egl = it }

    override fun onInputSurface(request: SurfaceRequest) {
        core().makeOffscreen()
        val tex = IntArray(1)
        GLES20.glGenTextures(1, tex, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, tex[0])
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        texture = tex[0]
        val st = SurfaceTexture(texture).apply { setDefaultBufferSize(request.resolution.width, request.resolution.height) }
        // The listener runs on the main looper (this thread has none); the frame is drawn here.
        st.setOnFrameAvailableListener { executor.execute(::drawFrame) }
        input = st
        val surface = Surface(st)
        request.provideSurface(surface, executor) {
            surface.release()
            st.release()
            if (input === st) input = null
            GLES20.glDeleteTextures(1, tex, 0)
        }
    }

    override fun onOutputSurface(surfaceOutput: SurfaceOutput) {
        val surface = surfaceOutput.getSurface(executor) { e ->
            outputs.remove(e.surfaceOutput)?.let { core().destroy(it) }
            e.surfaceOutput.close()
        }
        outputs[surfaceOutput] = core().createWindow(surface)
    }

    private fun drawFrame() {
        val st = input ?: return
        val core = egl ?: return
        if (outputs.isEmpty()) return
        core.makeCurrent(outputs.values.first())
        st.updateTexImage()
        st.getTransformMatrix(frameMatrix)
        val prog = program ?: FilterProgram(oes = true).also { program = it }
        val time = st.timestamp
        for ((out, surface) in outputs) {
            core.makeCurrent(surface)
            out.updateTransformMatrix(texMatrix, frameMatrix)
            val extras = if (out.targets and CameraEffect.PREVIEW != 0) preview else video
            prog.draw(texture, out.size.width, out.size.height, out.size, look, strength, extras.copy(time = time / 1e9f), texMatrix)
            core.presentationTime(surface, time)
            core.swap(surface)
        }
    }
}
