/*
 * Two-argument callback that calls one of eight SettingsScreenKt page functions chosen by id. Each
 * call receives the captured changed value, the Composer given as the first argument, and the second
 * argument unboxed from Integer.
 */
package com.solnetia.camera.ui.settings;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IndexedSettingLambda implements Function2 {
    // Selects which body invoke() runs.
    public final int id;
    public final int changed;

    /**
     * Parameters come as changed then id, though the fields are assigned id first; callers must
     * follow the parameter order.
     */
    public IndexedSettingLambda(int changed, int id) {
        this.id = id;
        this.changed = changed;
    }

    /**
     * arg must be a non-null Integer: intValue is called on it, so null throws
     * NullPointerException and any other type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object arg) {
        int id = this.id;
        int changed = this.changed;
        switch (id) {
            case 0:
                return SettingsScreenKt.viewfinderPage(changed, (Composer) obj, ((Integer) arg).intValue());
            case 1:
                return SettingsScreenKt.presetsPage(changed, (Composer) obj, ((Integer) arg).intValue());
            case 2:
                return SettingsScreenKt.aboutPage(changed, (Composer) obj, ((Integer) arg).intValue());
            case 3:
                return SettingsScreenKt.cameraPreviewCard(changed, (Composer) obj, ((Integer) arg).intValue());
            case 4:
                return SettingsScreenKt.miscPage(changed, (Composer) obj, ((Integer) arg).intValue());
            case 5:
                return SettingsScreenKt.appearancePage(changed, (Composer) obj, ((Integer) arg).intValue());
            case 6:
                return SettingsScreenKt.looksPage(changed, (Composer) obj, ((Integer) arg).intValue());
            // Id 7 and every id outside 0 to 6 reach controlsPage.
            default:
                return SettingsScreenKt.controlsPage(changed, (Composer) obj, ((Integer) arg).intValue());
        }
    }
}
