/*
 * Captures a WbMode and, when invoked with no argument, passes it to selectWbMode for id 0 or to
 * applyWbMode for any other id, returning that helper's result.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.WbMode;

import kotlin.jvm.functions.Function0;

public final class WbModeCallable implements Function0 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final WbMode mode;

    public WbModeCallable(WbMode wbMode, int id) {
        this.$id = id;
        this.mode = wbMode;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return ControlsKt.selectWbMode(this.mode);
            default:
                return ControlsKt.applyWbMode(this.mode);
        }
    }
}
