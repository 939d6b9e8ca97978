/*
 * Holds one gesture state and, when invoked with no arguments, returns either its gestures (id 0)
 * or its busy fraction (any other id), both read through viewfinder helpers.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateCallable implements Function0 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final State state;

    public StateCallable(State gestureState, int id) {
        this.$id = id;
        this.state = gestureState;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return CameraScreenKt$CameraScreen$viewfinder$1.gesturesOf(this.state);
            default:
                return CameraScreenKt$CameraScreen$viewfinder$1.busyFraction(this.state);
        }
    }
}
