/*
 * Builds the white-balance part of an exposure settings page from a ProValues snapshot and Caps: a
 * mode choice, plus temperature and tint sliders that appear only while the mode is Kelvin. Each
 * label and update lambda is read back with K() and built only when that returns Composer.Empty. It is then
 * passed to f0, so later passes reuse the stored lambda. Every V(...) call is closed by p(false)
 * before the widget call that uses the lambda. All updates go through exposurePageUp as a
 * copy of the pro values with one field changed, so pro itself is never mutated here.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.ProValues
import com.solnetia.camera.data.WbMode
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.SliderRow

internal class WhiteBalanceSection(
    private val pro: ProValues,
    private val c: Caps,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as r_2
        // The body runs unless the low two bits of changed equal 2 and B() returns true; in that
        // case only P() is called.
        if ((changed and 3) != 2 || !composerImpl.B()) {
            // Kelvin is offered only when the camera reports manualWb, while every other WbMode
            // entry always stays in the list.
            val modes = WbMode.entries.filter { m -> m != WbMode.Kelvin || this.c.manualWb }
            val wb = this.pro.wb
            composerImpl.V(1562818509)
            var modeLabel = composerImpl.K()
            if (modeLabel === Composer.Empty) {
                modeLabel = { mode: WbMode -> mode.label }
                composerImpl.f0(modeLabel)
            }
            composerImpl.p(false)
            composerImpl.V(1562818976)
            var updateWbMode = composerImpl.K()
            if (updateWbMode === Composer.Empty) {
                updateWbMode = { mode: WbMode -> exposurePageUp { it.copy(wb = mode) } }
                composerImpl.f0(updateWbMode)
            }
            composerImpl.p(false)
            Choice(null, modes, wb, modeLabel as (WbMode) -> String, null, updateWbMode as (WbMode) -> Unit,
                composer, 199686, 16)
            // The temperature and tint rows depend only on the current wb value, not on
            // c.manualWb.
            if (this.pro.wb == WbMode.Kelvin) {
                val kelvin = this.pro.kelvin
                val kelvinRange = 2000.0f..10000.0f
                composerImpl.V(1562823926)
                var kelvinLabel = composerImpl.K()
                if (kelvinLabel === Composer.Empty) {
                    // The label truncates the float, so 5237.8 shows as "5237 K".
                    kelvinLabel = { value: Float -> "${value.toInt()} K" }
                    composerImpl.f0(kelvinLabel)
                }
                composerImpl.p(false)
                composerImpl.V(1562824696)
                var updateKelvin = composerImpl.K()
                // The float is divided and truncated before scaling back, so 5237.8 gives 104
                // steps and is stored as 5200. Both range ends, 2000 and 10000, are multiples of
                // 50 and pass through unchanged.
                if (updateKelvin === Composer.Empty) {
                    // Snaps the temperature to 50 K steps
                    updateKelvin = { value: Float -> exposurePageUp { it.copy(kelvin = (value / 50).toInt() * 50) } }
                    composerImpl.f0(updateKelvin)
                }
                composerImpl.p(false)
                SliderRow("Temperature", kelvin.toFloat(), kelvinRange, 0, kelvinLabel as (Float) -> String,
                    updateKelvin as (Float) -> Unit, composer, 221190, 8)

                val tint = this.pro.tint
                val tintRange = -1.0f..1.0f
                composerImpl.V(1562828343)
                var formatSignedValue = composerImpl.K()
                if (formatSignedValue === Composer.Empty) {
                    // This always prints a sign and two decimals, so 0.5 becomes "+0.50" and
                    // -0.126 becomes "-0.13". The stored tint itself is not rounded, unlike
                    // kelvin.
                    formatSignedValue = { value: Float -> "%+.2f".format(value) }
                    composerImpl.f0(formatSignedValue)
                }
                composerImpl.p(false)
                composerImpl.V(1562829122)
                var updateTint = composerImpl.K()
                if (updateTint === Composer.Empty) {
                    updateTint = { value: Float -> exposurePageUp { it.copy(tint = value) } }
                    composerImpl.f0(updateTint)
                }
                composerImpl.p(false)
                SliderRow("Tint", tint, tintRange, 0, formatSignedValue as (Float) -> String,
                    updateTint as (Float) -> Unit, composer, 221190, 8)
            }
        } else {
            composerImpl.P()
        }
    }
}
