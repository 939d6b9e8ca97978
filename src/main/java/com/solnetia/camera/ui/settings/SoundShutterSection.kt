/*
 * Shows the sound-shutter toggle and, only while it is on, a slider for the loudness threshold
 * between 0 and 1. Companion functions format the threshold as a whole percentage, forward new
 * values to controlsPageUpdate and copy ControlSettings with one field changed.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.data.ControlSettings
import com.solnetia.camera.ui.common.SliderRow
import com.solnetia.camera.ui.common.ToggleRow

internal class SoundShutterSection(private val settings: ControlSettings) : Function2<Composer?, Int, Unit> {
    companion object {
        fun onSoundShutterChanged(enabled: Boolean) {
            controlsPageUpdate { withSoundShutter(enabled, it) }
        }

        fun withSoundShutter(enabled: Boolean, it: ControlSettings): ControlSettings = it.copy(soundShutter = enabled)

        /**
         * Multiplies by 100 and truncates toward zero: 0.375 gives 37.5 and then "37%", while 1.0
         * gives "100%".
         */
        fun soundThresholdPercentLabel(f: Float): String = "${(f * 100).toInt()}%"

        fun onSoundThresholdChanged(f: Float) {
            controlsPageUpdate { withSoundThreshold(f, it) }
        }

        fun withSoundThreshold(f: Float, it: ControlSettings): ControlSettings = it.copy(soundThreshold = f)
    }

    override fun invoke(composer: Composer?, changed: Int) {
        // Skips when nothing has to be recomposed; every callback is remembered in its own group.
        if ((changed and 3) != 2 || !(composer as r_2).B()) {
            val composerImpl = composer as r_2
            ToggleRow("Sound shutter", "Clap or say \"cheese!\" to take a photo", settings.soundShutter, false, run { composerImpl.V(774264761); composerImpl.K().let { if (it === Composer.Empty) ({ z: Boolean -> onSoundShutterChanged(z) }).also { composerImpl.f0(it) } else it } as (Boolean) -> Unit }.also { composerImpl.p(false) }, composerImpl, 24630, 8)
            // When soundShutter is false the slider is not emitted at all, and the threshold keeps
            // its stored value because nothing here writes it.
            if (settings.soundShutter) {
                SliderRow(
                    "Loudness needed",
                    settings.soundThreshold,
                    (0.0f..1.0f).also { composerImpl.V(774269068) },
                    0,
                    run { composerImpl.K().let { if (it === Composer.Empty) ({ f: Float -> soundThresholdPercentLabel(f) }).also { composerImpl.f0(it) } else it } as (Float) -> String }.also { composerImpl.p(false) },
                    run { composerImpl.V(774270043); composerImpl.K().let { if (it === Composer.Empty) ({ f: Float -> onSoundThresholdChanged(f) }).also { composerImpl.f0(it) } else it } as (Float) -> Unit }.also { composerImpl.p(false) },
                    composerImpl,
                    221190,
                    8
                )
                return
            }
            return
        }
        (composer as r_2).P()
    }
}
