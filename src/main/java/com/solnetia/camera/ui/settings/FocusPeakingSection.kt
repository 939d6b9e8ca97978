/*
 * Draws the focus-peaking part of the viewfinder settings: a toggle and, only while peaking is on,
 * a sensitivity slider and a row of colour swatches. Each callback is read from the composer with
 * K() and built anew only when that value is the empty marker Composer.Empty; the new one is then stored
 * with f0 and reused on later passes. The companion holds two kinds of helper. Handlers wrap a new
 * value's copy helper to updateViewSettings. The with* helpers return a
 * copy of ViewSettings with one field changed.
 */
package com.solnetia.camera.ui.settings

import M0.Y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.solnetia.camera.data.ViewSettings
import com.solnetia.camera.ui.common.SliderRow
import com.solnetia.camera.ui.common.ToggleRow

/**
 * The object is itself the composable body: invoke takes the composer and the changed bits and
 * reads the held settings on every call, so what is drawn always follows this one ViewSettings
 * instance.
 */
internal class FocusPeakingSection(private val settings: ViewSettings) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only when the low two bits of changed equal 2 and B() returns true is P() called and the
        // pass ended early; any other bit pattern always draws the rows.
        if ((changed and 3) == 2) {
            val skippable = composer as P0.r_2
            if (skippable.B()) {
                skippable.P()
                return
            }
        }
        val peaking = settings.peaking
        val composerImpl = composer as P0.r_2
        composerImpl.V(-2130455511)
        // The value from K() is compared by identity with the empty marker. Only on a match is a
        // handler built and handed to f0, so later passes reuse the stored one.
        var onPeakingChange = composerImpl.K()
        val empty = Composer.Empty
        if (onPeakingChange === empty) {
            onPeakingChange = { v: Boolean -> onPeakingChange(v) }
            composerImpl.f0(onPeakingChange)
        }
        composerImpl.p(false)
        ToggleRow(
            "Focus peaking",
            "Highlights the sharpest edges",
            peaking,
            false,
            onPeakingChange as (Boolean) -> Unit,
            composerImpl,
            24630,
            8
        )
        // The slider and swatch row are emitted only while peaking is true; with peaking off the
        // body ends after the toggle.
        if (settings.peaking) {
            val peakingStrength = settings.peakingStrength
            // Sensitivity spans 0f to 1f. The stored peakingStrength is passed to SliderRow as
            // read, without clamping here.
            val range = b.n_2.n(0.0f, 1.0f, composerImpl, -2130451167)
            var formatStrength = composerImpl.K()
            if (formatStrength === empty) {
                formatStrength = { v: Float -> formatPercent(v) }
                composerImpl.f0(formatStrength)
            }
            // This lookup goes through D0.V_2.i with false and its own key, then is checked
            // against the same empty marker as the others.
            var onStrengthChange = D0.V_2.i(composerImpl, false, -2130450191)
            if (onStrengthChange === empty) {
                onStrengthChange = { v: Float -> onPeakingStrengthChange(v) }
                composerImpl.f0(onStrengthChange)
            }
            composerImpl.p(false)
            SliderRow(
                "Sensitivity",
                peakingStrength,
                range,
                0,
                formatStrength as (Float) -> String,
                onStrengthChange as (Float) -> Unit,
                composerImpl,
                221190,
                8
            )
            val spacing = v0.k_2.h(10)
            val modifier = Modifier
            val rowPolicy = v0.m0_2.b(spacing, b1.b_2.l0, composerImpl, 6)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val rowModifier = b1.a_2.d(composerImpl, modifier)
            val nodeConstructor = y1.j_2.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            P0.e_2.c0(composerImpl, rowPolicy, y1.j_2.f)
            P0.e_2.c0(composerImpl, localMap, y1.j_2.e)
            val setCompositeKeyHash = y1.j_2.g
            // b.n_2.p runs only when O is true or K() returns something other than
            // compositeKeyHash.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                b.n_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            P0.e_2.c0(composerImpl, rowModifier, y1.j_2.d)
            composerImpl.V(1491039563)
            // One round swatch per selectable peaking colour; the selected one gets a border.
            for (color in listOf(4294916971L, 4283429088L, 4294956554L, 4285132974L, 4294967295L)) {
                val sized = androidx.compose.foundation.layout.c_2.j(modifier, 36)
                val circle = C0.e_2.a
                val swatch = androidx.compose.foundation.a_2.b(R0.e_2.n(sized, circle), app.subscribe.N_2.d(color), app.subscribe.N_2.a)
                composerImpl.V(1491042712)
                // Both sides go through toInt, matching how withPeakingColor stores the value, so
                // 4294967295L is stored and compared as -1. If the stored colour is none of the
                // listed ones, no swatch gets a border.
                val selectionBorder = if (settings.peakingColor == color.toInt()) {
                    g4.x_2.k(modifier, 3, (composerImpl.k(Y_2.a) as M0.W_2).a, circle)
                } else {
                    modifier
                }
                composerImpl.p(false)
                val swatchModifier = swatch.then(selectionBorder)
                composerImpl.V(-333431473)
                // The click lambda captures color, so it is rebuilt when e(color) returns true or
                // the slot is empty; otherwise the stored lambda is reused.
                val colorChanged = composerImpl.e(color)
                var onColorClick = composerImpl.K()
                if (colorChanged || onColorClick === empty) {
                    onColorClick = { onPeakingColorClick(color) }
                    composerImpl.f0(onColorClick)
                }
                composerImpl.p(false)
                v0.p_2.a(
                    androidx.compose.foundation.a_2.f(swatchModifier, false, null, onColorClick as () -> Unit, 7),
                    composerImpl,
                    0
                )
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
    }

    companion object {
        @JvmStatic
        fun withPeakingColor(color: Long, it: ViewSettings): ViewSettings {
            return it.copy(peakingColor = color.toInt())
        }

        @JvmStatic
        fun onPeakingStrengthChange(strength: Float) {
            updateViewSettings { withPeakingStrength(strength, it) }
        }

        @JvmStatic
        fun withPeaking(enabled: Boolean, it: ViewSettings): ViewSettings {
            return it.copy(peaking = enabled)
        }

        @JvmStatic
        fun formatPercent(value: Float): String {
            return b.n_2.g((value * 100).toInt(), "%")
        }

        @JvmStatic
        fun onPeakingChange(enabled: Boolean) {
            updateViewSettings { withPeaking(enabled, it) }
        }

        @JvmStatic
        fun withPeakingStrength(strength: Float, it: ViewSettings): ViewSettings {
            return it.copy(peakingStrength = strength)
        }

        /**
         * Private, so within this code it is reached only through the per-swatch click lambda.
         * Unlike withPeakingColor, it sends the full Long without toInt.
         */
        private fun onPeakingColorClick(color: Long) {
            updateViewSettings { withPeakingColor(color, it) }
        }
    }
}
