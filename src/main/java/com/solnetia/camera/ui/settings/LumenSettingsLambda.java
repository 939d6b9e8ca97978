/*
 * Two-argument callback that calls homePage or seaGlassSection. Each call gets a captured value,
 * the changed value, and the invocation's Composer and unboxed Integer arguments.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.LumenSettings;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LumenSettingsLambda implements Function2 {
    // Selects which body invoke() runs.
    public final int id;
    public final int changed;
    public final Object value;

    /**
     * value must suit the id: a Function1 for id 0 and a LumenSettings for any other id, or the cast in
     * invoke fails.
     */
    public LumenSettingsLambda(int changed, int id, Object value) {
        this.id = id;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        int id = this.id;
        Composer composer = (Composer) obj;
        int changed = this.changed;
        Object captured = this.value;
        switch (id) {
            case 0:
                return SettingsScreenKt.homePage((Function1) captured, changed, composer, ((Integer) arg).intValue());
            // Any id other than 0 comes here, so value is cast to LumenSettings.
            default:
                return SettingsScreenKt.seaGlassSection((LumenSettings) captured, changed, composer, ((Integer) arg).intValue());
        }
    }
}
