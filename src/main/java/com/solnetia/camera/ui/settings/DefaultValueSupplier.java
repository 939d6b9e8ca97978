/*
 * Produces a value on demand from one of four no-argument calls, chosen by the case index fixed at
 * construction.
 */
package com.solnetia.camera.ui.settings;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {

    public final int caseIndex;

    public DefaultValueSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override 
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: return SettingsScreenKt$Appearance$2$1.selectSystemSource();
            case 1: return SettingsScreenKt$Appearance$2$1.selectClassic();
            case 2: return SettingsScreenKt$ModesPage$1.resetControls();
            // Every index other than 0, 1 or 2, including negative ones, returns
            // SettingsScreenKt.defaultValue().
            default: return SettingsScreenKt.defaultValue();
        }
    }
}
