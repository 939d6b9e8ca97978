/*
 * Builds the row of colour swatches for choosing where the theme colour comes from: an optional
 * System swatch, the Lumen swatch, one swatch per colour preset, and a Custom swatch. Each
 * swatch's selected state is derived from config's source and seed. Each click hands an update
 * function to updateTheme that rewrites the source and, where needed, the seed. Click
 * handlers and the system seed are read with K() and stored with f0(), and are created again only
 * when K() yields Composer.Empty or a checked input reports a change.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import android.content.Context
import com.solnetia.camera.ui.common.ComponentsKt
import com.solnetia.camera.ui.theme.ColorPreset
import com.solnetia.camera.ui.theme.ColorSource
import com.solnetia.camera.ui.theme.ThemeConfig
import com.solnetia.camera.ui.theme.ThemeEngine
import com.solnetia.camera.ui.theme.ThemeEngineKt
import androidx.compose.foundation.layout.FlowRowScope

internal class ThemeSwatchRow(
    private val config: ThemeConfig,
    private val context: Context,
) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(flowRow: FlowRowScope, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && (composer as r_2).B()) {
            composer.P()
            return
        }
        val composerImpl = composer as r_2
        composerImpl.V(-1143067097)
        // The System swatch appears only when ThemeEngine reports system colours as available;
        // otherwise the row begins with Lumen.
        val systemColorsAvailable = ThemeEngine.systemColorsAvailable
        val empty = Composer.Empty
        if (systemColorsAvailable) {
            composerImpl.V(-1143065256)
            var cachedSeed = composerImpl.K()
            // systemSeed is called only when K() returns the empty marker. The !! throws if it
            // returns null.
            if (cachedSeed == empty) {
                cachedSeed = ThemeEngine.systemSeed(context)!!
                composerImpl.f0(cachedSeed)
            }
            val seed = (cachedSeed as Number).toInt()
            composerImpl.p(false)
            val style = config.style
            val icon = `ComposableSingletons$SettingsScreenKt`.lambda_3
            val selected = config.source == ColorSource.System
            composerImpl.V(-1143057408)
            var onSystemClick = composerImpl.K()
            if (onSystemClick == empty) {
                onSystemClick = { selectSystem() }
                composerImpl.f0(onSystemClick)
            }
            composerImpl.p(false)
            ComponentsKt.Swatch(
                "System",
                seed,
                style,
                selected,
                false,
                icon,
                onSystemClick as () -> Unit,
                composerImpl,
                1769526,
                16,
            )
        }
        composerImpl.p(false)
        val style = config.style
        // Lumen counts as selected for the Classic source and also for a Seed source whose seed is
        // -14776152, so that seed shows as Lumen and not as Custom.
        val selected = config.source == ColorSource.Classic || (config.source == ColorSource.Seed && config.seed == -14776152)
        composerImpl.V(-1143046943)
        var onLumenClick = composerImpl.K()
        if (onLumenClick == empty) {
            onLumenClick = { selectClassic() }
            composerImpl.f0(onLumenClick)
        }
        composerImpl.p(false)
        ComponentsKt.Swatch(
            "Lumen",
            null,
            style,
            selected,
            false,
            null,
            onLumenClick as () -> Unit,
            composerImpl,
            1572918,
            48,
        )
        composerImpl.V(-1143044329)
        for (preset in ThemeEngineKt.getColorPresets()) {
            val label = preset.name
            val presetSeed = preset.seed
            val presetStyle = config.style
            // A preset is selected only when the source is Seed and the seed matches exactly. Two
            // presets sharing a seed would both show as selected.
            val presetSelected = config.source == ColorSource.Seed && config.seed == preset.seed
            composerImpl.V(-2115366132)
            val invalid: Boolean = composerImpl.f(preset)
            var onPresetClick = composerImpl.K()
            // The handler captures preset, so it is rebuilt whenever f(preset) reports true.
            if (invalid || onPresetClick == empty) {
                onPresetClick = { selectPreset(preset) }
                composerImpl.f0(onPresetClick)
            }
            composerImpl.p(false)
            ComponentsKt.Swatch(
                label,
                presetSeed,
                presetStyle,
                presetSelected,
                false,
                null,
                onPresetClick as () -> Unit,
                composerImpl,
                0,
                48,
            )
        }
        composerImpl.p(false)
        // A seed that is neither the Lumen default nor one of the presets counts as custom.
        val isCustomSeed = config.source == ColorSource.Seed && config.seed != -14776152 && ThemeEngineKt.getColorPresets().none { preset -> preset.seed == config.seed }
        // For a custom seed the Custom swatch shows that seed, selected and solid. Otherwise it
        // has no seed, is unselected and is drawn dashed.
        val swatchSeed = if (isCustomSeed) config.seed else null
        val swatchStyle = config.style
        val swatchSelected = isCustomSeed
        val swatchDashed = !isCustomSeed
        composerImpl.V(-1143030404)
        // The lambda captures both isCustomSeed and config, so it is rebuilt when g or f reports
        // that either one changed.
        val invalidCustom = composerImpl.g(isCustomSeed) or composerImpl.f(config)
        var onCustomClick = composerImpl.K()
        if (invalidCustom || onCustomClick == empty) {
            onCustomClick = { SettingsScreenKt.updateTheme { withCustomSeed(isCustomSeed, config, it) } }
            composerImpl.f0(onCustomClick)
        }
        composerImpl.p(false)
        ComponentsKt.Swatch(
            "Custom",
            swatchSeed,
            swatchStyle,
            swatchSelected,
            swatchDashed,
            null,
            onCustomClick as () -> Unit,
            composerImpl,
            6,
            32,
        )
    }

    companion object {
        private fun selectSystem() {
            SettingsScreenKt.updateTheme { withSystemSource(it) }
        }

        private fun withSystemSource(it: ThemeConfig): ThemeConfig {
            return it.copy(source = ColorSource.System)
        }

        private fun selectClassic() {
            SettingsScreenKt.updateTheme { withClassicSource(it) }
        }

        private fun withClassicSource(it: ThemeConfig): ThemeConfig {
            return it.copy(source = ColorSource.Classic)
        }

        private fun selectPreset(preset: ColorPreset) {
            SettingsScreenKt.updateTheme { withPresetSeed(preset, it) }
        }

        private fun withPresetSeed(preset: ColorPreset, it: ThemeConfig): ThemeConfig {
            // Only source and seed are replaced, so mode, style and contrast stay as they were
            // when a preset is chosen.
            return it.copy(source = ColorSource.Seed, seed = preset.seed)
        }

        private fun withCustomSeed(isCustomSeed: Boolean, config: ThemeConfig, it: ThemeConfig): ThemeConfig {
            // The seed is read from the captured config, not from the config passed in when the
            // update runs. A custom seed is kept, so tapping Custom again leaves it unchanged.
            // Otherwise a fresh seed from seedFrom(200.0f, 60.0f) replaces the seed, which turns a
            // preset or Lumen choice into Custom.
            return it.copy(
                source = ColorSource.Seed,
                seed = if (isCustomSeed) config.seed else ThemeEngine.seedFrom(200.0f, 60.0f),
            )
        }
    }
}
