/*
 * On each two-argument call it casts the first argument to r_2 and unboxes the second to a float,
 * then passes both with the six captured values to applyEvDrag and returns its result.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableLongState;

import s1.r_2;
import s1.u_2;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.jvm.functions.Function2;

public final class EvDragHandler implements Function2 {
    public final u_2 gestureState;
    public final ClosedFloatingPointRange onChange;
    public final Function1 onDone;
    public final MutableLongState focusState;
    public final MutableFloatState state;
    public final State config;

    public EvDragHandler(u_2 gestureState, ClosedFloatingPointRange onChange, Function1 onDone, MutableLongState focusState, MutableFloatState state, State config) {
        this.gestureState = gestureState; this.onChange = onChange; this.onDone = onDone; this.focusState = focusState; this.state = state; this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 pointer = (r_2) obj;
        // A null second argument throws NullPointerException and a non-Float one throws
        // ClassCastException, both before applyEvDrag runs.
        float amount = (Float) obj2;
        MutableFloatState accumulator = this.state; State supported = this.config;
        return ViewfinderKt$FocusUi$5$1$2$1.applyEvDrag(gestureState, onChange, onDone, focusState, accumulator, supported, pointer, amount);
    }
}
