/*
 * Holds one w0.z_2 and a variant number, and on invoke() passes that w0.z_2 to scrollStrip in one
 * of two ControlsKt$ModeStrip classes, chosen by variant.
 */
package com.solnetia.camera.ui.camera;

import kotlin.jvm.functions.Function0;

public final class ModeStripThunk implements Function0 {
    // Selects which call invoke() makes.
    public final int variant;
    public final w0.z_2 state;

    public ModeStripThunk(w0.z_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        w0.z_2 state = this.state;
        switch (i) {
            case 0:
                return ControlsKt$ModeStrip$2$1.scrollStrip(state);
            // Every variant except 0 reaches the $3$1 class.
            default:
                return ControlsKt$ModeStrip$3$1.scrollStrip(state);
        }
    }
}
