/*
 * Two-argument callback that calls one of eight SettingsScreenKt page functions chosen by id. Each
 * call receives the captured changed value, the n_2 given as the first argument, and the second
 * argument unboxed from Integer.
 */
package com.solnetia.camera.ui.settings;

import P0.n_2;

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
                return SettingsScreenKt.viewfinderPage(changed, (n_2) obj, ((Integer) arg).intValue());
            case 1:
                return SettingsScreenKt.presetsPage(changed, (n_2) obj, ((Integer) arg).intValue());
            case 2:
                return SettingsScreenKt.aboutPage(changed, (n_2) obj, ((Integer) arg).intValue());
            case 3:
                return SettingsScreenKt.cameraPreviewCard(changed, (n_2) obj, ((Integer) arg).intValue());
            case 4:
                return SettingsScreenKt.miscPage(changed, (n_2) obj, ((Integer) arg).intValue());
            case 5:
                return SettingsScreenKt.appearancePage(changed, (n_2) obj, ((Integer) arg).intValue());
            case 6:
                return SettingsScreenKt.looksPage(changed, (n_2) obj, ((Integer) arg).intValue());
            // Id 7 and every id outside 0 to 6 reach controlsPage.
            default:
                return SettingsScreenKt.controlsPage(changed, (n_2) obj, ((Integer) arg).intValue());
        }
    }
}
