/*
 * Starts the shutter feedback picked in the view settings and suspends until its animation
 * finishes, so a caller waiting on it waits about 220 to 270 ms, or no time at all for Ripple and
 * None.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.ShutterAnim

/**
 * Plays the shutter animation for the chosen [com.solnetia.camera.data.ShutterAnim].
 * Blink and Flash jump [flash] to a value and fade it back to 0, Shrink scales [shrink]
 * down and back to 1, Ripple stamps [rippleTime] with the current time.
 */
suspend fun animateShutter(
    s: LumenSettings,
    flash: Animatable<Float, AnimationVector1D>,
    shrink: Animatable<Float, AnimationVector1D>,
    rippleTime: MutableState<Long>,
) {
    when (s.view.shutterAnim) {
        ShutterAnim.Blink  -> { flash.snapTo(0.85f); flash.animateTo(0f, tween(220)) }
        // The two animateTo calls run in order, 70 ms down then 200 ms back, so Shrink takes 270
        // ms in all.
        ShutterAnim.Shrink -> { shrink.animateTo(0.95f, tween(70)); shrink.animateTo(1f, tween(200)) }
        // Flash uses the same fade as Blink but starts from a negative value and fades for longer.
        ShutterAnim.Flash  -> { flash.snapTo(-0.9f); flash.animateTo(0f, tween(260)) }
        // Ripple sets no animation running here and returns at once.
        ShutterAnim.Ripple -> { rippleTime.value = System.nanoTime() }
        ShutterAnim.None   -> Unit
    }
}
