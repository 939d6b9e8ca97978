/*
 * Shows a colour picker that starts at config's seed. Each value picked is stored as the theme
 * seed through updateTheme, with the source set to ColorSource.Seed.
 */
package com.solnetia.camera.ui.settings

import com.solnetia.camera.ui.common.ComponentsKt
import com.solnetia.camera.ui.theme.ColorSource
import com.solnetia.camera.ui.theme.ThemeConfig
import androidx.compose.runtime.Composer
import P0.r_2
import androidx.compose.animation.AnimatedVisibilityScope

internal class SeedPickerContent(private val config: ThemeConfig) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedVisibility: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val seed = config.seed
        val composerImpl = composer as r_2
        composerImpl.V(-1143018035)
        var onSeedPicked = composerImpl.K()
        // The handler captures nothing from config, so it is created only when K() returns the
        // empty marker.
        if (onSeedPicked == Composer.Empty) {
            onSeedPicked = { picked: Int -> pickSeed(picked) }
            composerImpl.f0(onSeedPicked)
        }
        composerImpl.p(false)
        ComponentsKt.ColorPicker(seed, null, onSeedPicked as (Int) -> Unit, composer, 384, 2)
    }

    companion object {
        private fun pickSeed(seed: Int) {
            SettingsScreenKt.updateTheme { withPickedSeed(seed, it) }
        }

        private fun withPickedSeed(seed: Int, it: ThemeConfig): ThemeConfig {
            // Setting source together with seed makes the picked colour take effect whatever the
            // source was before.
            return it.copy(source = ColorSource.Seed, seed = seed)
        }
    }
}
