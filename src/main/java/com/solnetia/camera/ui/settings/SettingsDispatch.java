/*
 * Routes a single settings-screen callback value to one of 22 handlers, picked by the integer
 * selector fixed at construction. Every handler receives the shared MutableState state together with the
 * value, cast to the type that handler expects. Whatever the handler returns is passed back from
 * invoke. One instance serves a single control, so many controls can share this class by using
 * different selectors.
 */
package com.solnetia.camera.ui.settings;

import androidx.compose.runtime.MutableState;

import com.solnetia.camera.data.FilterSpec;
import kotlin.jvm.functions.Function1;

// Routes a one-argument settings callback to its handler, chosen by selector.
public final class SettingsDispatch implements Function1 {
    /**
     * selector decides which handler runs and never changes after construction, while state is
     * passed unchanged to every handler.
     */
    public final int selector; public final MutableState state;

    public SettingsDispatch(final int selector, final MutableState state) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object float1Val) {
        switch (this.selector) {
            case 0: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setEffectAmount(state, float1); }
            case 1: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setExposure(state, float1); }
            case 2: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setLeakAmount(state, float1); }
            case 3: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setContrast(state, float1); }
            case 4: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setWarmth(state, float1); }
            case 5: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setTint(state, float1); }
            case 6: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setHighlights(state, float1); }
            case 7: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setShadows(state, float1); }
            case 8: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setSaturation(state, float1); }
            case 9: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setVibrance(state, float1); }
            case 10: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setFade(state, float1); }
            case 11: return SettingsScreenKt$FilterEditor$3.setName(state, (String)float1Val);
            case 12: { final float hue = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setHue(state, hue); }
            case 13: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setLightLeak(state, float1); }
            case 14: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setGrain(state, float1); }
            case 15: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setVignette(state, float1); }
            case 16: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setSharpen(state, float1); }
            case 17: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setSplitTone(state, float1); }
            case 18: { final float float1 = (float)float1Val; return SettingsScreenKt$FilterEditor$3.setMono(state, float1); }
            case 19: return SettingsScreenKt$PresetsPage$5.onNameChanged(state, (String)float1Val);
            case 20: return SettingsScreenKt$SettingsScreen$3$2.onPageChanged(state, (Page)float1Val);
            // Every selector outside 0 to 20, negative ones included, lands here; for example,
            // selector 21 and selector -1 both save the argument as a FilterSpec.
            default: return SettingsScreenKt.saveFilter(state, (FilterSpec)float1Val);
        }
    }
}
