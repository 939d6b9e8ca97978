/*
 * Holds two untyped captured values, a long and an int, and on each two-argument call forwards
 * them with the incoming Composer and Integer. For id 0 they go to optionRowContent, where the values
 * are a String and a List; for any other id they go to settingsPanelContent, where they are a
 * CameraEngine and LumenSettings. The captured types must agree with the id or the casts fail at
 * call time.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.camera.CameraEngine;
import com.solnetia.camera.data.LumenSettings;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ControlsStateHandler implements Function2 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final Object primary;
    public final Object secondary;
    public final long $phone;
    public final int $p1;

    public ControlsStateHandler(Object primary, Object secondary, long phone, int p1, int id) {
        this.$id = id;
        this.primary = primary;
        this.secondary = secondary;
        this.$phone = phone;
        this.$p1 = p1;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.$id) {
            case 0:
                return ControlsKt.optionRowContent((String) this.primary, (List) this.secondary, this.$phone, this.$p1, (Composer) first, (Integer) second);
            default:
                return ControlsKt.settingsPanelContent((CameraEngine) this.primary, (LumenSettings) this.secondary, this.$phone, this.$p1, (Composer) first, (Integer) second);
        }
    }
}
