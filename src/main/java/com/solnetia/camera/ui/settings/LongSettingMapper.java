/*
 * Applies one captured long to a ProValues object through withShutter at index 0. Every other
 * index applies it to a ViewSettings object through ViewfinderPage$3.copyWithLongValue.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.ProValues;
import com.solnetia.camera.data.ViewSettings;
import kotlin.jvm.functions.Function1;

public final class LongSettingMapper implements Function1 {

    public final int caseIndex;
    /**
     * Held as a primitive long, so values beyond int range are kept intact.
     */
    public final long longValue;

    public LongSettingMapper(int caseIndex, long longValue) {
        this.caseIndex = caseIndex;
        this.longValue = longValue;
    }

    @Override 
    public final Object invoke(Object copy) {
        switch (this.caseIndex) {
            case 0: return SettingsScreenKt$ExposurePage$2.withShutter(this.longValue, (ProValues) copy);
            default: return SettingsScreenKt$ViewfinderPage$3.copyWithLongValue(this.longValue, (ViewSettings) copy);
        }
    }
}
