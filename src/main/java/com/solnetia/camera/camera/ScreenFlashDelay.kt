/*
 * Cancelling the coroutine during the delay throws out of delay, so onCompleted is never called.
 */
package com.solnetia.camera.camera

import androidx.camera.core.ImageCapture
import kotlinx.coroutines.delay

/** Waits 350 ms, then reports the screen flash as applied. */
internal suspend fun screenFlashDelay(listener: ImageCapture.ScreenFlashListener) {
    delay(350)
    listener.onCompleted()
}
