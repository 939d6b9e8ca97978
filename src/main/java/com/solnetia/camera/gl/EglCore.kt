/*
 * Creates one OpenGL ES 3 context on the default EGL display, with a 1x1 pbuffer so the context
 * can be current before any window exists. Callers turn output targets into EGL surfaces with
 * createWindow, switch between surfaces with makeCurrent or makeOffscreen, stamp frames with
 * presentationTime and publish them with swap. Window surfaces belong to the caller and must be
 * passed to destroy, because release frees only the pbuffer, the context and the display.
 */
package com.solnetia.camera.gl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface

/**
 * Minimal EGL core: an OpenGL ES 3 context with a 1x1 pbuffer that is made current
 * on creation. The config is marked recordable.
 */
class EglCore {
    val display: EGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    val config: EGLConfig
    val context: EGLContext
    private var pbuffer: EGLSurface = EGL14.EGL_NO_SURFACE

    init {
        val version = IntArray(2)
        // eglInitialize writes the major and minor version into slots 0 and 1 of the same array,
        // and a failure throws IllegalStateException through check.
        check(EGL14.eglInitialize(display, version, 0, version, 1)) { "eglInitialize failed" }

        val attribs = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGLExt.EGL_OPENGL_ES3_BIT_KHR,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT or EGL14.EGL_WINDOW_BIT,
            EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        // Only the first matching config is kept, and the count check makes an empty match throw
        // instead of leaving configs[0] null.
        check(EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, numConfigs, 0) && numConfigs[0] > 0) {
            "No EGL config"
        }
        config = configs[0]!!

        val ctxAttrs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE)
        context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, ctxAttrs, 0)
        check(context != EGL14.EGL_NO_CONTEXT) { "eglCreateContext failed" }

        val pbAttrs = intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE)
        pbuffer = EGL14.eglCreatePbufferSurface(display, config, pbAttrs, 0)
        // Making the pbuffer current here lets GL objects be created as soon as the constructor
        // returns.
        makeCurrent(pbuffer)
    }

    fun createWindow(surface: Any): EGLSurface {
        val s = EGL14.eglCreateWindowSurface(display, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
        // The new surface becomes current at once, so the next GL calls draw into it.
        EGL14.eglMakeCurrent(display, s, s, context)
        EGL14.eglSwapInterval(display, 0) // non-blocking swap
        return s
    }

    fun destroy(s: EGLSurface) {
        if (s != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(display, s)
    }

    fun makeCurrent(s: EGLSurface) {
        EGL14.eglMakeCurrent(display, s, s, context)
    }

    fun makeOffscreen() = makeCurrent(pbuffer)

    fun presentationTime(s: EGLSurface, timeNs: Long) =
        EGLExt.eglPresentationTimeANDROID(display, s, timeNs)

    fun swap(s: EGLSurface): Boolean = EGL14.eglSwapBuffers(display, s)

    fun release() {
        // Unbinding first lets the pbuffer and context be freed.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        destroy(pbuffer)
        EGL14.eglDestroyContext(display, context)
        EGL14.eglTerminate(display)
    }

    companion object {
        const val EGL_RECORDABLE_ANDROID = 0x3142
    }
}
