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
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int,
    ) = Unit

    override fun surfaceCreated(holder: SurfaceHolder) {
        runCatching { player.setDisplay(holder) }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        runCatching { player.setDisplay(null) }
    }
}
