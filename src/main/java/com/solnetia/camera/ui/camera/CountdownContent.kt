/*
 * Shows the remaining countdown as large text in an animated-visibility slot. It uses the
 * countdown value from the UI state behind stDelegate, a fixed colour from t_2.c and the font
 * FontWeight.Light, and attaches a tap handler that cancels the countdown on the engine.
 */
package com.solnetia.camera.ui.camera

import M0.N2_2

import androidx.compose.runtime.State
import P0.r_2

import Q1.b_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.solnetia.camera.camera.CameraEngine

import app.subscribe.t_2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.text.font.FontWeight

internal class CountdownContent(
    private val engine: CameraEngine,
    private val stDelegate: State<Any?>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        animatedVisibility: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // The number is shown through toString, so a countdown of 3 is drawn as "3" with no
        // padding or units.
        val countdownText: String = readUiState(stDelegate).countdown.toString()
        val color = t_2.c
        val fontSize = b_2.E(110)
        val font = FontWeight.Light
        val composerImpl: r_2 = composer as r_2
        composerImpl.V(-885965132)
        val engineChanged: Boolean = composerImpl.h(engine)
        var cancel: Any? = composerImpl.K()
        // The cancel lambda is rebuilt and stored through f0 only when h(engine) reports true or
        // the slot still holds Composer.Empty; otherwise the earlier one is reused.
        if (engineChanged || cancel === Composer.Empty) {
            // Tapping the countdown cancels it.
            cancel = { engine.cancelCountdown() }
            composerImpl.f0(cancel)
        }
        composerImpl.p(false)
        N2_2.b(
            countdownText,
            androidx.compose.foundation.a_2.f(Modifier, false, null, cancel as () -> Unit, 7),
            color,
            fontSize,
            null,
            font,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            200064,
            0,
            131024,
        )
    }
}
