/*
 * Shows a haptics choice followed by a shutter-sound toggle, whose subtitle says some countries
 * always play the sound. Handlers pass the new value to controlsPageUpdate with the integers 15
 * and 8. The with-functions copy ControlSettings with one field changed.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.data.ControlSettings
import com.solnetia.camera.data.Haptics
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.ToggleRow

internal class FeedbackSection(private val settings: ControlSettings) : Function2<Composer?, Int, Unit> {
    companion object {
        fun hapticsLabel(it: Haptics): String = it.label
        fun onHapticsChanged(v: Haptics) {
            controlsPageUpdate { withHaptics(v, it) }
        }

        fun withHaptics(haptics: Haptics, it: ControlSettings): ControlSettings = it.copy(haptics = haptics)
        fun onShutterSoundChanged(enabled: Boolean) {
            controlsPageUpdate { withShutterSound(enabled, it) }
        }

        /**
         * Only shutterSound differs in the copy; haptics, for example, stays whatever it was
         * before the toggle.
         */
        fun withShutterSound(enabled: Boolean, it: ControlSettings): ControlSettings = it.copy(shutterSound = enabled)
    }

    override fun invoke(composer: Composer?, changed: Int) {
        // Skips when nothing has to be recomposed; every callback is remembered in its own group.
        if ((changed and 3) != 2 || !(composer as r_2).B()) {
            val composerImpl = composer as r_2
            Choice("Haptics", Haptics.entries, settings.haptics, run { composerImpl.V(774299772); composerImpl.K().let { if (it === Composer.Empty) ({ v: Haptics -> hapticsLabel(v) }).also { composerImpl.f0(it) } else it } as (Haptics) -> String }.also { composerImpl.p(false) }, null, run { composerImpl.V(774300244); composerImpl.K().let { if (it === Composer.Empty) ({ v: Haptics -> onHapticsChanged(v) }).also { composerImpl.f0(it) } else it } as (Haptics) -> Unit }.also { composerImpl.p(false) }, composerImpl, 199686, 16)
            ToggleRow("Shutter sound", "Some countries always play it", settings.shutterSound, false, run { composerImpl.V(774304121); composerImpl.K().let { if (it === Composer.Empty) ({ z: Boolean -> onShutterSoundChanged(z) }).also { composerImpl.f0(it) } else it } as (Boolean) -> Unit }.also { composerImpl.p(false) }, composerImpl, 24630, 8)
            // This return ends the emitting path, so P is reached only when the skip test at the
            // top holds.
            return
        }
        (composer as r_2).P()
    }
}
