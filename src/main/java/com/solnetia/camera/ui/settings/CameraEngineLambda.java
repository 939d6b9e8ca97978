/*
 * Two-argument callback that forwards several values to one of five SettingsScreenKt page
 * functions chosen by id. It passes the captured CameraEngine and changed value, the Composer first
 * argument and the unboxed Integer second argument. The one engine reference is held for the
 * object's life and shared by every invocation.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.camera.CameraEngine;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CameraEngineLambda implements Function2 {
    // Selects which body invoke() runs.
    public final int id;
    public final CameraEngine engine;
    public final int changed;

    /**
     * Parameter order is engine, changed, id, unlike the field assignment order.
     */
    public CameraEngineLambda(CameraEngine engine, int changed, int id) {
        this.id = id;
        this.engine = engine;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        int id = this.id;
        CameraEngine cameraEngine = this.engine;
        int changed = this.changed;
        switch (id) {
            case 0:
                return SettingsScreenKt.exposurePage(cameraEngine, changed, (Composer) obj, ((Integer) arg).intValue());
            case 1:
                return SettingsScreenKt.infoPage(cameraEngine, changed, (Composer) obj, ((Integer) arg).intValue());
            case 2:
                return SettingsScreenKt.modesPage(cameraEngine, changed, (Composer) obj, ((Integer) arg).intValue());
            case 3:
                return SettingsScreenKt.photoPage(cameraEngine, changed, (Composer) obj, ((Integer) arg).intValue());
            // Id 4 and any id outside 0 to 3 reach videoPage.
            default:
                return SettingsScreenKt.videoPage(cameraEngine, changed, (Composer) obj, ((Integer) arg).intValue());
        }
    }
}
