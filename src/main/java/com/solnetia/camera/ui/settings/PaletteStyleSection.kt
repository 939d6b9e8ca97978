/*
 * Renders two choice controls. The first covers every PaletteStyle entry and marks the current
 * style. The second is a Contrast choice over three fixed levels. Picking an option copies it into
 * ThemeConfig through updateTheme. Labels come from PaletteStyle.label and from
 * contrastLabel.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.ui.common.ComponentsKt
import com.solnetia.camera.ui.theme.PaletteStyle
import com.solnetia.camera.ui.theme.ThemeConfig

internal class PaletteStyleSection(private val config: ThemeConfig) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as r_2).B()) {
            composer.P()
            return
        }
        val paletteStyles = PaletteStyle.entries
        val style = config.style
        val composerImpl = composer as r_2
        composerImpl.V(1816615931)
        var styleLabeler = composerImpl.K()
        val empty = Composer.Empty
        if (styleLabeler == empty) {
            styleLabeler = { it: PaletteStyle -> it.label }
            composerImpl.f0(styleLabeler)
        }
        // The style handler is looked up through D0.V_2.i instead of K(). Like the labeler, it is
        // created and stored only when the empty marker comes back.
        var onStyleSelected = D0.V_2.i(composerImpl, false, 1816616404)
        if (onStyleSelected == empty) {
            onStyleSelected = { v: PaletteStyle -> selectStyle(v) }
            composerImpl.f0(onStyleSelected)
        }
        composerImpl.p(false)
        ComponentsKt.Choice<PaletteStyle>(null, paletteStyles, style, styleLabeler as (PaletteStyle) -> String, null, onStyleSelected as (PaletteStyle) -> Unit, composer, 199686, 16)
        // Only 0.0, 0.5 and 1.0 are offered. contrast is nullable, so a null value or any other
        // stored value equals none of these levels.
        val levels = listOf(0.0f, 0.5f, 1.0f)
        val contrast: Float? = config.contrast
        composerImpl.V(1816619603)
        var levelLabeler = composerImpl.K()
        if (levelLabeler == empty) {
            levelLabeler = { level: Float -> contrastLabel(level) }
            composerImpl.f0(levelLabeler)
        }
        var onLevelSelected = D0.V_2.i(composerImpl, false, 1816621815)
        if (onLevelSelected == empty) {
            onLevelSelected = { level: Float -> selectContrast(level) }
            composerImpl.f0(onLevelSelected)
        }
        composerImpl.p(false)
        ComponentsKt.Choice<Float>("Contrast", levels, contrast, levelLabeler as (Float) -> String, null, onLevelSelected as (Float) -> Unit, composer, 199734, 16)
    }

    companion object {
        private fun selectStyle(v: PaletteStyle) {
            SettingsScreenKt.updateTheme { withStyle(v, it) }
        }

        private fun withStyle(v: PaletteStyle, it: ThemeConfig): ThemeConfig {
            return it.copy(style = v)
        }

        /**
         * The comparison uses exact float values. For example, 0.0f gives Standard, 0.5f gives
         * Medium, and anything else, such as 1.0f or 0.7f, gives High.
         */
        private fun contrastLabel(v: Float): String {
            if (v == 0.0f) return "Standard"
            if (v == 0.5f) return "Medium"
            return "High"
        }

        private fun selectContrast(v: Float) {
            SettingsScreenKt.updateTheme { withContrast(v, it) }
        }

        private fun withContrast(v: Float, it: ThemeConfig): ThemeConfig {
            // Once a level is picked here, contrast is no longer null, because this path always
            // stores one of the three levels.
            return it.copy(contrast = v)
        }
    }
}
