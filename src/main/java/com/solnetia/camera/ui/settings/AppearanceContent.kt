/*
 * Lays out the appearance settings in three parts: the swatch row from ThemeSwatchRow, a seed
 * picker from SeedPickerContent shown only for a custom seed, and a toggle for tinted camera
 * controls. Theme edits go through updateTheme inside those classes, while the toggle writes
 * to SettingsStore's view settings.
 */
package com.solnetia.camera.ui.settings

import android.content.Context
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.ViewSettings
import com.solnetia.camera.ui.common.ComponentsKt
import com.solnetia.camera.ui.theme.ColorSource
import com.solnetia.camera.ui.theme.ThemeConfig
import com.solnetia.camera.ui.theme.ThemeEngineKt
import androidx.compose.runtime.Composer
import P0.r_2

internal class AppearanceContent(
    private val config: ThemeConfig,
    private val settings: LumenSettings,
    private val context: Context,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as r_2).B()) {
            composer.P()
            return
        }
        v0.K_2.a(
            null,
            v0.k_2.h(10),
            v0.k_2.h(12),
            0,
            0,
            null,
            X0.b_2.c(-527039134, ThemeSwatchRow(config, context), composer),
            composer,
            1573296,
            57,
        )
        // This repeats the custom-seed test used in ThemeSwatchRow: a Seed source, a seed other
        // than -14776152, and no preset with that seed. If the two tests drift apart, the Custom
        // swatch could be selected while the picker stays hidden. For example, choosing a preset's
        // seed keeps the picker hidden.
        val showCustomSeedPicker = config.source == ColorSource.Seed && config.seed != -14776152 && ThemeEngineKt.getColorPresets().none { preset -> preset.seed == config.seed }
        androidx.compose.animation.a_2.c(
            showCustomSeedPicker,
            null,
            o0.B_2.a().a(o0.B_2.b(null, 3)),
            o0.B_2.e().a(o0.B_2.c(null, 3)),
            null,
            X0.b_2.c(1817195797, SeedPickerContent(config), composer),
            composer,
            200064,
            18,
        )
        // The toggle shows the stored tintedControls value. Its handler is created only once
        // because it captures only the boolean it is given.
        val tintedControls = settings.view.tintedControls
        val composerImpl = composer as r_2
        composerImpl.V(1816610538)
        var onTintedChange = composerImpl.K()
        if (onTintedChange == Composer.Empty) {
            onTintedChange = { enabled: Boolean -> setTintedControls(enabled) }
            composerImpl.f0(onTintedChange)
        }
        composerImpl.p(false)
        ComponentsKt.ToggleRow("Colour the camera controls", "Mode name, zoom and shutter accents use your theme colour (off = classic yellow)", tintedControls, false, onTintedChange as (Boolean) -> Unit, composer, 24630, 8)
    }

    companion object {
        private fun setTintedControls(tintedControls: Boolean) {
            SettingsStore.view { withTintedControls(tintedControls, it) }
        }

        private fun withTintedControls(tintedControls: Boolean, it: ViewSettings): ViewSettings {
            // Only tintedControls is replaced, and the other view settings keep their values.
            return it.copy(tintedControls = tintedControls)
        }
    }
}
