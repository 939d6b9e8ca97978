/*
 * Passes a boolean, fixed at construction, together with the settings object given to invoke to
 * one of thirteen helpers chosen by id, and returns that helper's result. Ids 0 to 5 go to
 * VideoSettings helpers and the rest go to ViewSettings helpers. So the id also fixes which
 * settings type invoke must receive.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.VideoSettings;
import com.solnetia.camera.data.ViewSettings;

import kotlin.jvm.functions.Function1;

public final class BoolSettingLambda implements Function1 {
    // Selects which body invoke() runs.
    public final int id;
    /**
     * Passed unchanged as the first argument to whichever helper the id selects.
     */
    public final boolean enabled;

    public BoolSettingLambda(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    /**
     * obj is cast to VideoSettings for ids 0 to 5 and to ViewSettings otherwise; a mismatched type
     * throws ClassCastException before any helper runs.
     */
    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        boolean enabled = this.enabled;
        switch (id) {
            case 0:
                return SettingsScreenKt$VideoPage$5.withFirstSwitch(enabled, (VideoSettings) obj);
            case 1:
                return SettingsScreenKt$VideoPage$5.withSecondSwitch(enabled, (VideoSettings) obj);
            case 2:
                return SettingsScreenKt$VideoPage$5.withThirdSwitch(enabled, (VideoSettings) obj);
            case 3:
                return SettingsScreenKt$VideoPage$5.withFourthSwitch(enabled, (VideoSettings) obj);
            case 4:
                return SettingsScreenKt$VideoPage$5.withFifthSwitch(enabled, (VideoSettings) obj);
            case 5:
                return SettingsScreenKt$VideoPage$6.withSwitch(enabled, (VideoSettings) obj);
            case 6:
                return SettingsScreenKt$ViewfinderPage$1.withSwitch(enabled, (ViewSettings) obj);
            case 7:
                return SettingsScreenKt$ViewfinderPage$2.withFirstSwitch(enabled, (ViewSettings) obj);
            case 8:
                return SettingsScreenKt$ViewfinderPage$2.withSecondSwitch(enabled, (ViewSettings) obj);
            case 9:
                return SettingsScreenKt$ViewfinderPage$3.withSwitch(enabled, (ViewSettings) obj);
            case 10:
                return SettingsScreenKt$ViewfinderPage$4.withSwitch(enabled, (ViewSettings) obj);
            case 11:
                return SettingsScreenKt$ViewfinderPage$5.withFirstSwitch(enabled, (ViewSettings) obj);
            // Every id above 11, not only 12, lands here, and so does any negative id.
            default:
                return SettingsScreenKt$ViewfinderPage$5.withSecondSwitch(enabled, (ViewSettings) obj);
        }
    }
}
