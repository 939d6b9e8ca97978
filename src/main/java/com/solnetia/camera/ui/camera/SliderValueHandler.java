/*
 * Wraps a change callback and a MutableFloatState so that a slider's Float value can be forwarded,
 * together with both captured values, to sliderChanged (id 0) or sliderMoved (any other id).
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function1;

public final class SliderValueHandler implements Function1 {
    public final Function1 $onChange;
    public final MutableFloatState $state;
    /** Selects which target the callback forwards to. */
    public final int $id;

    public SliderValueHandler(Function1 onChange, MutableFloatState rotationState, int id) {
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
