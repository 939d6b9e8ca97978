/*
 * Renders one untitled choice for orientation lock, where each option gets both a label and a
 * description line. orientationDescription treats Auto on its own; every other lock yields a
 * sentence built from its label in lowercase. Picking an option passes it to controlsPageUpdate
 * with the integer 12.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.data.ControlSettings
import com.solnetia.camera.data.OrientationLock
import com.solnetia.camera.ui.common.Choice

internal class OrientationSection(private val settings: ControlSettings) : Function2<Composer?, Int, Unit> {
    companion object {
        fun orientationLabel(it: OrientationLock): String = it.label
        /**
         * For a lock whose label is "Portrait", the result reads "Photos, videos and icons stay
         * portrait whatever the sensor says"; String.lowercase uses locale-independent rules, so
         * the text does not change with the device language.
         */
        fun orientationDescription(lock: OrientationLock): String =
            if (lock == OrientationLock.Auto) {
                "Follows how you hold the phone"
            } else {
                "Photos, videos and icons stay ${lock.label.lowercase()} whatever the sensor says"
            }

        fun onOrientationChanged(v: OrientationLock) {
            controlsPageUpdate { withOrientation(v, it) }
        }

        fun withOrientation(lock: OrientationLock, it: ControlSettings): ControlSettings = it.copy(orientation = lock)
    }

    override fun invoke(composer: Composer?, changed: Int) {
        // Skips when nothing has to be recomposed; every callback is remembered in its own group.
        if ((changed and 3) != 2 || !(composer as r_2).B()) {
            val composerImpl = composer as r_2
            Choice(
                null,
                OrientationLock.entries,
                settings.orientation,
                run { composerImpl.V(774275452); composerImpl.K().let { if (it === Composer.Empty) ({ v: OrientationLock -> orientationLabel(v) }).also { composerImpl.f0(it) } else it } as (OrientationLock) -> String }.also { composerImpl.p(false) },
                run { composerImpl.V(774276065); composerImpl.K().let { if (it === Composer.Empty) ({ v: OrientationLock -> orientationDescription(v) }).also { composerImpl.f0(it) } else it } as (OrientationLock) -> String }.also { composerImpl.p(false) },
                run { composerImpl.V(774281656); composerImpl.K().let { if (it === Composer.Empty) ({ v: OrientationLock -> onOrientationChanged(v) }).also { composerImpl.f0(it) } else it } as (OrientationLock) -> Unit }.also { composerImpl.p(false) },
                composerImpl,
                224262,
                0
            )
            return
        }
        (composer as r_2).P()
    }
}
