/*
 * Pairs a Function1 with a Mode, and on invoke() passes both to a ControlsKt handler: onModeSelected
 * for variant 0, onModeClicked otherwise.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.Mode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModeThunk implements Function0 {
    // Selects which call invoke() makes.
    public final int variant;
    public final Function1 onModeChange;
    public final Mode mode;

    public ModeThunk(Function1 onModeChange, Mode mode, int variant) {
        this.variant = variant;
        this.onModeChange = onModeChange;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both branches pass the same two values in the same order; only the target method
                // differs.
                return ControlsKt.onModeSelected(this.onModeChange, this.mode);
            default:
                return ControlsKt.onModeClicked(this.onModeChange, this.mode);
        }
    }
}
