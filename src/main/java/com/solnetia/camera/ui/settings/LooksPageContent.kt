/*
 * Renders two rows for the given look: a strength slider over 0.0 to 1.0 and a toggle for applying
 * filters to video. The shown values come from look, while changes go straight to SettingsStore
 * through companion helpers. All three lambdas capture nothing, so each is stored once after
 * comparison with Composer.Empty and reused on later passes.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.data.LookSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.common.ComponentsKt

/** Looks page: the filter strength slider and the apply-filters-to-video toggle for [look]. */
internal class LooksPageContent(
    private val look: LookSettings,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 3) == 2 && (composer as r_2).B()) {
            composer.P()
            return
        }

        val strength = look.strength
        val range = 0.0f..1.0f
        val idx = composer as r_2
        val empty = Composer.Empty
        idx.V(-1695661582)
        var display = idx.K()
        if (display === empty) {
            // toInt truncates toward zero, so 0.999 shows "99%" and 1.0 shows "100%".
            display = { value: Float -> percentLabel(value) }
            idx.f0(display)
        }
        // The strength callback is obtained through D0.V_2.i instead of K(), and is checked
        // against the same Composer.Empty value before being built and stored.
        var onStrengthChange = D0.V_2.i(idx, false, -1695660597)
        if (onStrengthChange === empty) {
            onStrengthChange = { value: Float -> setStrength(value) }
            idx.f0(onStrengthChange)
        }
        idx.p(false)
        // The range 0.0..1.0 matches percentLabel, which scales slider values to 0 through 100
        // percent.
        ComponentsKt.SliderRow(
            "Filter strength",
            strength,
            range,
            0,
            display as (Float) -> String,
            onStrengthChange as (Float) -> Unit,
            idx,
            221190,
            8,
        )
        val applyToVideo = look.applyToVideo
        idx.V(-1695655569)
        var onApplyToVideoChange = idx.K()
        if (onApplyToVideoChange === empty) {
            onApplyToVideoChange = { value: Boolean -> setApplyToVideo(value) }
            idx.f0(onApplyToVideoChange)
        }
        idx.p(false)
        ComponentsKt.ToggleRow(
            "Apply filters to video",
            "Filters are always applied to photos",
            applyToVideo,
            false,
            onApplyToVideoChange as (Boolean) -> Unit,
            idx,
            24630,
            8,
        )
    }

    private companion object {
        /** Slider value as a whole percentage, e.g. 0.75 -> "75%". */
        @JvmStatic
        fun percentLabel(value: Float): String = (value * 100).toInt().toString() + '%'

        @JvmStatic
        fun setStrength(value: Float) {
            // Passes SettingsStore.look a function that copies its LookSettings argument with the
            // new strength, leaving every other field unchanged.
            SettingsStore.look { it.withStrength(value) }
        }

        @JvmStatic
        fun setApplyToVideo(value: Boolean) {
            // Same pattern as setStrength: only applyToVideo is replaced in the copy.
            SettingsStore.look { it.withApplyToVideo(value) }
        }

        /**
         * These extensions wrap the data class copy so that each store update names exactly one
         * changed field.
         */
        @JvmStatic
        fun LookSettings.withStrength(value: Float) = copy(strength = value)

        @JvmStatic
        fun LookSettings.withApplyToVideo(value: Boolean) = copy(applyToVideo = value)
    }
}
