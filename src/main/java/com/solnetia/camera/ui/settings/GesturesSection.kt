/*
 * Emits three gesture settings in a fixed order: a toggle for switching filters with sideways
 * swipes, a choice for vertical swipes and a choice for double-tap. Each setting has a handler and
 * a with-function. The handler passes the new value to controlsPageUpdate, paired with its own
 * integer. The with-function returns a copy of ControlSettings that changes only that field.
 * settings is only read here and is never modified.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.data.ControlSettings
import com.solnetia.camera.data.DoubleTap
import com.solnetia.camera.data.SwipeVertical
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.ToggleRow

internal class GesturesSection(private val settings: ControlSettings) : Function2<Composer?, Int, Unit> {
    companion object {
        fun onSwipeFiltersChanged(enabled: Boolean) {
            controlsPageUpdate { withSwipeFilters(enabled, it) }
        }

        /**
         * Example: with swipeFilters false and doubleTap set to some value, calling this with true
         * gives a new object with swipeFilters true and doubleTap unchanged.
         */
        fun withSwipeFilters(enabled: Boolean, it: ControlSettings): ControlSettings = it.copy(swipeFilters = enabled)
        fun swipeVerticalLabel(it: SwipeVertical): String = it.label
        fun onSwipeVerticalChanged(v: SwipeVertical) {
            controlsPageUpdate { withSwipeVertical(v, it) }
        }

        /**
         * Only swipeVertical is replaced; swipeFilters and doubleTap carry over from the argument.
         */
        fun withSwipeVertical(vertical: SwipeVertical, it: ControlSettings): ControlSettings = it.copy(swipeVertical = vertical)
        fun doubleTapLabel(it: DoubleTap): String = it.label
        fun onDoubleTapChanged(v: DoubleTap) {
            controlsPageUpdate { withDoubleTap(v, it) }
        }

        fun withDoubleTap(tap: DoubleTap, it: ControlSettings): ControlSettings = it.copy(doubleTap = tap)
    }

    override fun invoke(composer: Composer?, changed: Int) {
        // Skips when nothing has to be recomposed; every callback is remembered in its own group.
        if ((changed and 3) != 2 || !(composer as r_2).B()) {
            val composerImpl = composer as r_2
            // The toggle shows settings.swipeFilters. A flip goes only through the lambda created
            // for it; the toggle does not write the value itself.
            ToggleRow("Swipe sideways to change filter", null, settings.swipeFilters, false, run { composerImpl.V(774287065); composerImpl.K().let { if (it === Composer.Empty) ({ z: Boolean -> onSwipeFiltersChanged(z) }).also { composerImpl.f0(it) } else it } as (Boolean) -> Unit }.also { composerImpl.p(false) }, composerImpl, 24630, 8)
            Choice(
                "Swipe up / down",
                SwipeVertical.entries,
                settings.swipeVertical,
                run { composerImpl.V(774290748); composerImpl.K().let { if (it === Composer.Empty) ({ v: SwipeVertical -> swipeVerticalLabel(v) }).also { composerImpl.f0(it) } else it } as (SwipeVertical) -> String }.also { composerImpl.p(false) },
                null,
                run { composerImpl.V(774291226); composerImpl.K().let { if (it === Composer.Empty) ({ v: SwipeVertical -> onSwipeVerticalChanged(v) }).also { composerImpl.f0(it) } else it } as (SwipeVertical) -> Unit }.also { composerImpl.p(false) },
                composerImpl,
                199686,
                16
            )
            // Follows the same pattern as the vertical-swipe choice: there is no description, only
            // a label lambda and a change lambda, each reused unless K returns Composer.Empty.
            Choice("Double-tap", DoubleTap.entries, settings.doubleTap, run { composerImpl.V(774294524); composerImpl.K().let { if (it === Composer.Empty) ({ v: DoubleTap -> doubleTapLabel(v) }).also { composerImpl.f0(it) } else it } as (DoubleTap) -> String }.also { composerImpl.p(false) }, null, run { composerImpl.V(774294998); composerImpl.K().let { if (it === Composer.Empty) ({ v: DoubleTap -> onDoubleTapChanged(v) }).also { composerImpl.f0(it) } else it } as (DoubleTap) -> Unit }.also { composerImpl.p(false) }, composerImpl, 199686, 16)
            return
        }
        (composer as r_2).P()
    }
}
