/*
 * Defines two colour ints and the list of named colour presets offered by the theme. The list is
 * built once when the class loads, and every getColorPresets call returns that same reference.
 */
package com.solnetia.camera.ui.theme;

import android.annotation.SuppressLint;

import kotlin.collections.CollectionsKt;

import java.util.List;

@SuppressLint("RestrictedApi")
public final class ThemeEngineKt {
    public static final int LUMEN_SEED = -14776152;

    public static final int LUMEN_BLUE = -13661185;

    private static final List<ColorPreset> ColorPresets;

    public static final List<ColorPreset> getColorPresets() { return ColorPresets; }

    static {
        // The array order becomes the list order across all fifteen entries; the second entry
        // reuses LUMEN_BLUE, so changing that constant changes this preset too.
        ColorPresets = CollectionsKt.listOf(new ColorPreset[] {new ColorPreset("Sunflower", -10742), new ColorPreset("Vantor blue", LUMEN_BLUE), new ColorPreset("Cobalt", -14722049), new ColorPreset("Ocean", -16746570), new ColorPreset("Sky", -11556609), new ColorPreset("Indigo", -12627531), new ColorPreset("Teal", -16742021), new ColorPreset("Emerald", -13730510), new ColorPreset("Lime", -8604862), new ColorPreset("Amber", -24576), new ColorPreset("Sunset", -765666), new ColorPreset("Crimson", -3790808), new ColorPreset("Rose", -2614432), new ColorPreset("Violet", -8497214), new ColorPreset("Graphite", -10523782)});
    }
}
