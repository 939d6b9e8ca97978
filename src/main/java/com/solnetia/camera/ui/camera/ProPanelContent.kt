/*
 * Shows ProPanel in an animated-visibility slot. It combines the camera caps read from the UI
 * state behind stDelegate with a readout state obtained from engine.readout on every call.
 */
package com.solnetia.camera.ui.camera

import P0.b1_2
import P0.f0_2

import androidx.compose.runtime.Composer
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.camera.Readout
import com.solnetia.camera.data.LumenSettings

import o0.s_2

internal class ProPanelContent(
    private val engine: CameraEngine,
    private val settings: LumenSettings,
    private val accent: Long,
    private val stDelegate: b1_2,
) : Function3<s_2, Composer, Int, Unit> {

    /**
     * The value is cast rather than converted, so any value that is not a Readout throws
     * ClassCastException.
     */
    private fun readoutOf(state: b1_2): Readout =
        state.value as Readout

    override fun invoke(
        animatedVisibility: s_2,
        composer: Composer,
        changed: Int,
    ) {
        val readoutState: f0_2 = P0.e_2.w(engine.readout, composer)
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
