/*
 * Applies one captured float to a theme, view, control, pro, look or photo settings object. The
 * case index, fixed at construction, chooses both the call and the cast applied to the argument.
 * invoke passes the value through unchanged and does no range check of its own. Any limits on the
 * float therefore come only from the called methods.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.ControlSettings;
import com.solnetia.camera.data.LookSettings;
import com.solnetia.camera.data.PhotoSettings;
import com.solnetia.camera.data.ProValues;
import com.solnetia.camera.data.ViewSettings;
import com.solnetia.camera.ui.theme.ThemeConfig;
import kotlin.jvm.functions.Function1;

public final class FloatSettingMapper implements Function1 {

    public final int caseIndex;
    public final float value;

    public FloatSettingMapper(int caseIndex, float value) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override 
    public final Object invoke(Object copy) {
        switch (this.caseIndex) {
            case 0: return SettingsScreenKt$Appearance$3.withContrast(this.value, (ThemeConfig) copy);
            case 1: return SettingsScreenKt$Appearance$6.withViewfinderCorner(this.value, (ViewSettings) copy);
            case 2: return SettingsScreenKt$ControlsPage$2.withSoundThreshold(this.value, (ControlSettings) copy);
            case 3: return SettingsScreenKt$ExposurePage$3.withEv(this.value, (ProValues) copy);
            // For example, new FloatSettingMapper(4, v) calls ExposurePage$4.withKelvin with v and
            // the argument cast to ProValues.
            case 4: return SettingsScreenKt$ExposurePage$4.withKelvin(this.value, (ProValues) copy);
            case 5: return SettingsScreenKt$ExposurePage$4.withTint(this.value, (ProValues) copy);
            case 6: return SettingsScreenKt$LooksPage$1.withStrength(this.value, (LookSettings) copy);
            case 7: return SettingsScreenKt$ModesPage$2.withNightFrames(this.value, (PhotoSettings) copy);
            case 8: return SettingsScreenKt$ModesPage$2.withAstroFrames(this.value, (PhotoSettings) copy);
            case 9: return SettingsScreenKt$ModesPage$3.withLongFrames(this.value, (PhotoSettings) copy);
            case 10: return SettingsScreenKt$PhotoPage$1.withQuality(this.value, (PhotoSettings) copy);
            case 11: return SettingsScreenKt$PhotoPage$3.withBurstCount(this.value, (PhotoSettings) copy);
            case 12: return SettingsScreenKt$ViewfinderPage$2.copyWithZebraLevel(this.value, (ViewSettings) copy);
            // Any index outside 0 to 12 reaches ViewfinderPage$3.copyWithFloatValue with the
            // argument cast to ViewSettings.
            default: return SettingsScreenKt$ViewfinderPage$3.copyWithFloatValue(this.value, (ViewSettings) copy);
        }
    }
}
