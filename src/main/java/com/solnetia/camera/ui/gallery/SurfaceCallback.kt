/*
 * Ties a MediaPlayer's display to a surface's lifetime: it is attached when the surface is created
 * and cleared when the surface is destroyed, and exceptions from setDisplay are dropped.
 */
package com.solnetia.camera.ui.gallery

import android.media.MediaPlayer
import android.view.SurfaceHolder

internal class SurfaceCallback(
    private val player: MediaPlayer,
) : SurfaceHolder.Callback {
    /**
     * Size changes need nothing.
     */
    override fun surfaceChanged(
        h: SurfaceHolder,
        f: Int,
        w: Int,
        he: Int,
    ) = Unit

    override fun surfaceCreated(h: SurfaceHolder) {
        runCatching { player.setDisplay(h) }
    }

    override fun surfaceDestroyed(h: SurfaceHolder) {
        runCatching { player.setDisplay(null) }
    }
}
