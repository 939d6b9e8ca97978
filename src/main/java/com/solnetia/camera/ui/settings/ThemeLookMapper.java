/*
 * Applies one of two captured actions to the object passed to invoke. Index 0 passes the flag, the
 * captured ThemeConfig and the argument ThemeConfig to withCustomSeed. Every other index passes
 * the flag, the captured FilterSpec and the argument LookSettings to toggleFavourite.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.FilterSpec;
import com.solnetia.camera.data.LookSettings;
import com.solnetia.camera.ui.theme.ThemeConfig;
import kotlin.jvm.functions.Function1;

public final class ThemeLookMapper implements Function1 {

    public final int caseIndex;
    public final Object target;
    public final boolean enabled;

    public ThemeLookMapper(int caseIndex, Object target, boolean enabled) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.target = target;
    }

    @Override 
    public final Object invoke(Object copy) {
        switch (this.caseIndex) {
            case 0: return SettingsScreenKt$Appearance$2$1.withCustomSeed(this.enabled, (ThemeConfig) this.target, (ThemeConfig) copy);
            default: return SettingsScreenKt$LooksPage$4$1.toggleFavourite(this.enabled, (FilterSpec) this.target, (LookSettings) copy);
        }
    }
}
