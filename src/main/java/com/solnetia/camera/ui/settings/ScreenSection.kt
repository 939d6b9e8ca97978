/*
 * Draws two screen toggles of the viewfinder settings: keep screen on and max brightness. Both
 * callbacks are companion handlers, built only when their composer slot
 * holds the empty marker and then stored with f0 for reuse. The companion pairs each toggle with a
 * handler that passes a copy helper to updateViewSettings and a helper that returns a
 * copy of ViewSettings with that flag set.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import com.solnetia.camera.data.ViewSettings
import com.solnetia.camera.ui.common.ToggleRow

internal class ScreenSection(private val settings: ViewSettings) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and B() is true, P() is called and neither
        // toggle is drawn on this pass.
        if ((changed and 3) == 2) {
            val skippable = composer as P0.r_2
            if (skippable.B()) {
                skippable.P()
                return
            }
        }
        val keepScreenOn = settings.keepScreenOn
        val composerImpl = composer as P0.r_2
        composerImpl.V(-2130420306)
        var onKeepScreenOnToggle = composerImpl.K()
        val empty = Composer.Empty
        if (onKeepScreenOnToggle === empty) {
            onKeepScreenOnToggle = { v: Boolean -> onKeepScreenOnChange(v) }
            composerImpl.f0(onKeepScreenOnToggle)
        }
        composerImpl.p(false)
        // Keep screen on has no second line: null goes where the other toggle passes its subtitle
        // text.
        ToggleRow(
            "Keep screen on",
            null,
            keepScreenOn,
            false,
            onKeepScreenOnToggle as (Boolean) -> Unit,
            composerImpl,
            24630,
            8
        )
        val maxBrightness = settings.maxBrightness
        composerImpl.V(-2130416433)
        var onMaxBrightnessToggle = composerImpl.K()
        if (onMaxBrightnessToggle === empty) {
            onMaxBrightnessToggle = { v: Boolean -> onMaxBrightnessChange(v) }
            composerImpl.f0(onMaxBrightnessToggle)
        }
        composerImpl.p(false)
        ToggleRow(
            "Max brightness",
            "Easier to see outdoors",
            maxBrightness,
            false,
            onMaxBrightnessToggle as (Boolean) -> Unit,
            composerImpl,
            24630,
            8
        )
    }

    companion object {
        @JvmStatic
        fun onKeepScreenOnChange(enabled: Boolean) {
            // Tag 11 here and tag 12 in onMaxBrightnessChange keep the two boolean updates apart.
            updateViewSettings { withKeepScreenOn(enabled, it) }
        }

        @JvmStatic
        fun withKeepScreenOn(enabled: Boolean, it: ViewSettings): ViewSettings {
            // Only keepScreenOn differs in the returned copy; every other field, maxBrightness
            // included, is carried over unchanged.
            return it.copy(keepScreenOn = enabled)
        }

        @JvmStatic
        fun onMaxBrightnessChange(enabled: Boolean) {
            updateViewSettings { withMaxBrightness(enabled, it) }
        }

        @JvmStatic
        fun withMaxBrightness(enabled: Boolean, it: ViewSettings): ViewSettings {
            return it.copy(maxBrightness = enabled)
        }
    }
}
