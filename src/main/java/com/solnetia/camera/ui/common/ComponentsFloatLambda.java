/*
 * A one-argument callback that unboxes a Float and passes it, with the captured MutableFloatState, to
 * setSliderValue, setHue or setIntensity depending on kind.
 */
package com.solnetia.camera.ui.common;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function1;

public final class ComponentsFloatLambda implements Function1 {
    // selects which target invoke forwards to
    public final int kind;
    public final MutableFloatState state;

    public ComponentsFloatLambda(MutableFloatState state, int kind) {
        this.kind = kind; this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing happens before the switch, so a null argument throws NullPointerException
        // whatever the kind.
        int kind = this.kind; float v = (Float) obj; MutableFloatState state = this.state;
        switch (kind) {
            case 0: return ComponentsKt.setSliderValue(state, v);
            case 1: return ComponentsKt.setHue(state, v);
            default: return ComponentsKt.setIntensity(state, v);
        }
    }
}
