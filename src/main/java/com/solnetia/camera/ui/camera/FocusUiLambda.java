/*
 * Keeps one captured MutableFloatState and a kind, and on each one-argument call sends the value and the
 * argument to resetAccumulator for kind 0 or to ControlsKt.updateState for any other kind.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.MutableFloatState;

import T1.j_2;

import kotlin.jvm.functions.Function1;

public final class FocusUiLambda implements Function1 {
    // selects which target invoke forwards to
    public final int kind;
    public final MutableFloatState state;

    public FocusUiLambda(MutableFloatState state, int kind) {
        this.kind = kind; this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind; MutableFloatState accumulator = this.state;
        switch (kind) {
            // Kind 0 casts the argument to h1.c_2 and every other kind casts it to j_2; a mismatch
            // throws ClassCastException.
            case 0: return ViewfinderKt$FocusUi$5$1$2$1.resetAccumulator(accumulator, (h1.c_2) obj);
            default: return ControlsKt.updateState(accumulator, (j_2) obj);
        }
    }
}
