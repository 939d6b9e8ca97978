/*
 * Captures one WbMode and applies it to the ProValues passed at call time, through withWbMode for
 * id 0 or withWbModeOption for any other id, returning that helper's result.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.ProValues;
import com.solnetia.camera.data.WbMode;

import kotlin.jvm.functions.Function1;

public final class WbProValuesHandler implements Function1 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final WbMode mode;

    public WbProValuesHandler(WbMode wbMode, int id) {
        this.$id = id;
        this.mode = wbMode;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0:
                return ControlsKt.withWbMode(this.mode, (ProValues) arg);
            default:
                return ControlsKt.withWbModeOption(this.mode, (ProValues) arg);
        }
    }
}
