/*
 * Applies one of two SettingsScreenKt updates to a ControlSettings argument using the list
 * captured at construction. Id 0 picks withPhotoToggles, and any other id picks withVideoToggles.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.ControlSettings;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ControlSettingsLambda implements Function1 {
    // Selects which body invoke() runs.
    public final int id;
    public final List list;

    /**
     * The same list reference is passed on every invocation, so later changes to that list are
     * seen by subsequent calls.
     */
    public ControlSettingsLambda(List list, int id) {
        this.id = id;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        List list = this.list;
        ControlSettings settings = (ControlSettings) obj;
        switch (id) {
            case 0:
                return SettingsScreenKt.withPhotoToggles(list, settings);
            default:
                return SettingsScreenKt.withVideoToggles(list, settings);
        }
    }
}
