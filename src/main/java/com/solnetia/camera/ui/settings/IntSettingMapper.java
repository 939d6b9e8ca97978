/*
 * Applies one captured int to a settings object through the call the case index selects, and
 * returns whatever that call returns. Indexes 0 to 10 cover ThemeConfig, ProValues,
 * ControlSettings, PhotoSettings and VideoSettings targets. The argument's runtime type must match
 * the cast for the index, or invoke throws ClassCastException.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.ControlSettings;
import com.solnetia.camera.data.PhotoSettings;
import com.solnetia.camera.data.ProValues;
import com.solnetia.camera.data.VideoSettings;
import com.solnetia.camera.ui.theme.ThemeConfig;
import kotlin.jvm.functions.Function1;

public final class IntSettingMapper implements Function1 {

    public final int caseIndex;
    public final int amount;

    /**
     * The int value comes first and the case index second. This is the reverse of the field order
     * and of the SettingsFlagMapper, FloatSettingMapper and LongSettingMapper constructors, so
     * swapping the two arguments still compiles but routes to a different call.
     */
    public IntSettingMapper(int amount, int caseIndex) {
        this.caseIndex = caseIndex;
        this.amount = amount;
    }

    @Override 
    public final Object invoke(Object copy) {
        switch (this.caseIndex) {
            case 0: return SettingsScreenKt$Appearance$2$3.withSeed(this.amount, (ThemeConfig) copy);
            case 1: return SettingsScreenKt$ExposurePage$1.withIso(this.amount, (ProValues) copy);
            case 2: return SettingsScreenKt$ModesPage$1.shiftPinnedLeft(this.amount, (ControlSettings) copy);
            case 3: return SettingsScreenKt$ModesPage$1.shiftPinnedRight(this.amount, (ControlSettings) copy);
            case 4: return SettingsScreenKt$PhotoPage$1.withMegapixels(this.amount, (PhotoSettings) copy);
            case 5: return SettingsScreenKt$PhotoPage$3.withTimer(this.amount, (PhotoSettings) copy);
            case 6: return SettingsScreenKt$VideoPage$1.withFps(this.amount, (VideoSettings) copy);
            case 7: return SettingsScreenKt$VideoPage$3.withHorizonRange(this.amount, (VideoSettings) copy);
            case 8: return SettingsScreenKt$VideoPage$6.copyWithFps(this.amount, (VideoSettings) copy);
            case 9: return SettingsScreenKt$VideoPage$7.copyWithSlowMoFps(this.amount, (VideoSettings) copy);
            // Indexes above 9 or below 0 all reach copyWithTimelapseSpeed, so index 10 and index
            // 99 act the same.
            default: return SettingsScreenKt$VideoPage$8.copyWithTimelapseSpeed(this.amount, (VideoSettings) copy);
        }
    }
}
