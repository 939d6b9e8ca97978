/*
 * Races a timer against the release inside a press gesture: a child coroutine marks the press as
 * held after longMs. pressed stays true until release, and the callbacks are read through State so
 * each call uses the current lambda.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// A press held longer than longMs fires hold and then holdEnd on release; a shorter completed press fires click.
internal suspend fun PressGestureScope.shutterButtonPress(
    pressed: MutableState<Boolean>,
    holdEnd: State<() -> Unit>,
    click: State<() -> Unit>,
    longMs: Long,
    hold: State<() -> Unit>,
) {
    pressed.value = true
    var held = false
    coroutineScope {
        val job = launch {
            delay(longMs)
            held = true
            hold.value()
        }
        val gestureComplete = tryAwaitRelease()
        // The timer is cancelled before held is read, so hold cannot fire after release.
        job.cancel()
        pressed.value = false
        // held is checked first, so a press that was held gets holdEnd even if the gesture is
        // cancelled.
        if (held) {
            holdEnd.value()
        } else if (gestureComplete) {
            click.value()
        }
    }
}
