/*
 * Compose disposal for a player: stop runs guarded, since it can throw in some states, and release
 * then frees the player.
 */
package com.solnetia.camera.ui.gallery

import android.media.MediaPlayer

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class PlayerDisposable(
    private val disposableEffectScope: DisposableEffectScope,
    private val player: MediaPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        runCatching { player.stop() }
        player.release()
    }
}
