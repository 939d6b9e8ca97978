/*
 * Builds the controls settings section: a volume-key choice, a hold-shutter choice and a
 * tap-to-shoot toggle, each showing its current value from the ControlSettings passed in. The
 * companion functions come in pairs. Handlers pass controlsPageUpdate the with-function of the
 * changed value. With-functions return a copy of ControlSettings with one field replaced.
 * invoke emits the three rows in order; when it skips, it only calls P on the composer.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.data.ControlSettings
import com.solnetia.camera.data.HoldShutter
import com.solnetia.camera.data.VolumeAction
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.ToggleRow

/**
 * settings is only read here: the rows display its values and no field is written, because changes
 * leave through the companion handlers.
 */
internal class ShutterKeysSection(private val settings: ControlSettings) : Function2<Composer?, Int, Unit> {
    companion object {
        fun volumeActionLabel(it: VolumeAction): String = it.label
        fun onVolumeActionChanged(v: VolumeAction) {
            controlsPageUpdate { withVolumeAction(v, it) }
        }
        /**
         * copy keeps every other field, so a settings object with tapToShoot true still has it
         * true after the volume action changes; the argument object is not reassigned.
         */
        fun withVolumeAction(action: VolumeAction, it: ControlSettings): ControlSettings = it.copy(volumeKeys = action)
        fun holdShutterLabel(it: HoldShutter): String = it.label
        fun onHoldShutterChanged(v: HoldShutter) {
            controlsPageUpdate { withHoldShutter(v, it) }
        }
        fun withHoldShutter(shutter: HoldShutter, it: ControlSettings): ControlSettings = it.copy(holdShutter = shutter)
        fun onTapToShootChanged(enabled: Boolean) {
            controlsPageUpdate { withTapToShoot(enabled, it) }
        }
        fun withTapToShoot(enabled: Boolean, it: ControlSettings): ControlSettings = it.copy(tapToShoot = enabled)
    }

    override fun invoke(composer: Composer?, changed: Int) {
        // Skips when nothing has to be recomposed; every callback is remembered in its own group.
        if ((changed and 3) != 2 || !(composer as r_2).B()) {
            // The composer must be a non-null r_2, or this cast throws before any row is emitted.
            val composerImpl = composer as r_2
            // Each callback argument follows one pattern. The value from K is compared by identity
            // with Composer.Empty. Only on a match is a new lambda built and handed to f0. Otherwise the
            // returned object is cast to the callback type and used as is.
            Choice("Volume keys", VolumeAction.entries, settings.volumeKeys, run { composerImpl.V(774250588); composerImpl.K().let { if (it === Composer.Empty) ({ v: VolumeAction -> volumeActionLabel(v) }).also { composerImpl.f0(it) } else it } as (VolumeAction) -> String }.also { composerImpl.p(false) }, null, run { composerImpl.V(774251063); composerImpl.K().let { if (it === Composer.Empty) ({ v: VolumeAction -> onVolumeActionChanged(v) }).also { composerImpl.f0(it) } else it } as (VolumeAction) -> Unit }.also { composerImpl.p(false) }, composerImpl, 199686, 16)
            Choice("Hold the shutter", HoldShutter.entries, settings.holdShutter, run { composerImpl.V(774254588); composerImpl.K().let { if (it === Composer.Empty) ({ v: HoldShutter -> holdShutterLabel(v) }).also { composerImpl.f0(it) } else it } as (HoldShutter) -> String }.also { composerImpl.p(false) }, null, run { composerImpl.V(774255064); composerImpl.K().let { if (it === Composer.Empty) ({ v: HoldShutter -> onHoldShutterChanged(v) }).also { composerImpl.f0(it) } else it } as (HoldShutter) -> Unit }.also { composerImpl.p(false) }, composerImpl, 199686, 16)
            ToggleRow("Tap anywhere to shoot", null, settings.tapToShoot, false, run { composerImpl.V(774258391); composerImpl.K().let { if (it === Composer.Empty) ({ z: Boolean -> onTapToShootChanged(z) }).also { composerImpl.f0(it) } else it } as (Boolean) -> Unit }.also { composerImpl.p(false) }, composerImpl, 24630, 8)
        } else {
            (composer as r_2).P()
        }
    }
}
