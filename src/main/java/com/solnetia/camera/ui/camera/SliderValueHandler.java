/*
 * Wraps a change callback and a b0_2 state so that a slider's Float value can be forwarded,
 * together with both captured values, to sliderChanged (id 0) or sliderMoved (any other id).
 */
package com.solnetia.camera.ui.camera;

import P0.b0_2;

import kotlin.jvm.functions.Function1;

public final class SliderValueHandler implements Function1 {
    public final Function1 $onChange;
    public final b0_2 $state;
    /** Selects which target the callback forwards to. */
    public final int $id;

    public SliderValueHandler(Function1 onChange, b0_2 rotationState, int id) {
        this.$id = id;
        this.$onChange = onChange;
        this.$state = rotationState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0:
                return ControlsKt.sliderChanged(this.$onChange, this.$state, (Float) arg);
            default:
                return ControlsKt.sliderMoved(this.$onChange, this.$state, (Float) arg);
        }
    }
}
