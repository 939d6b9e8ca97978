/*
 * Zero-argument callback that passes its captured value to one of five select handlers chosen by
 * id. The value is a ThemeMode, ColorPreset, FontChoice, FilterSpec or GlassStrength, matching the
 * id.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.FilterSpec;
import com.solnetia.camera.data.FontChoice;
import com.solnetia.camera.ui.glass.GlassStrength;
import com.solnetia.camera.ui.theme.ColorPreset;
import com.solnetia.camera.ui.theme.ThemeMode;

import kotlin.jvm.functions.Function0;

public final class SelectAction implements Function0 {
    // Selects which body invoke() runs.
    public final int id;
    /**
     * Cast only when invoke runs, and read from the field in each branch, so a value of the wrong
     * type for the id is not caught at construction.
     */
    public final Object value;

    public SelectAction(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return SettingsScreenKt$Appearance$1$1.selectMode((ThemeMode) this.value);
            case 1:
                return SettingsScreenKt$Appearance$2$1.selectPreset((ColorPreset) this.value);
            case 2:
                return SettingsScreenKt$Appearance$7$1.selectFont((FontChoice) this.value);
            case 3:
                return SettingsScreenKt$LooksPage$2.selectFilter((FilterSpec) this.value);
            // Id 4 and any id outside 0 to 3 expect a GlassStrength.
            default:
                return SettingsScreenKt$SeaGlassSection$1$2$1$1.selectGlassStrength((GlassStrength) this.value);
        }
    }
}
