/*
 * Shows ProPanel in an animated-visibility slot. It combines the camera caps read from the UI
 * state behind stDelegate with a readout state obtained from engine.readout on every call.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

import androidx.compose.runtime.Composer
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.camera.Readout
import com.solnetia.camera.data.LumenSettings

import androidx.compose.animation.AnimatedVisibilityScope

internal class ProPanelContent(
    private val engine: CameraEngine,
    private val settings: LumenSettings,
    private val accent: Long,
    private val stDelegate: State<Any?>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * The value is cast rather than converted, so any value that is not a Readout throws
     * ClassCastException.
     */
    private fun readoutOf(state: State<Any?>): Readout =
        state.value as Readout

    override fun invoke(
        animatedVisibility: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val readoutState: MutableState<Any?> = P0.e_2.w(engine.readout, composer)
        ProPanel(
            settings = settings,
            caps = readUiState(stDelegate).caps,
            accent = accent,
            readout = readoutOf(readoutState),
            composer = composer,
            changed = 0,
        )
    }
}
