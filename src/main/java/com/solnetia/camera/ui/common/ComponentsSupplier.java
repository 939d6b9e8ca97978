/*
 * A zero-argument callback that passes its captured Function1 and two MutableFloatState values, in the order first,
 * second, third, to notifySeedChangeFromHue for kind 0 or to notifySeedChangeFromIntensity
 * otherwise.
 */
package com.solnetia.camera.ui.common;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComponentsSupplier implements Function0 {
    // selects which target invoke forwards to
    public final int kind;
    public final Function1 first;
    public final MutableFloatState second, third;

    public ComponentsSupplier(Function1 first, MutableFloatState second, MutableFloatState third, int kind) {
        this.kind = kind; this.first = first; this.second = second; this.third = third;
    }

    @Override
    public final Object invoke() {
        // Both branches pass third as the slider that was let go, and first and second unchanged;
        // only the target differs.
        int kind = this.kind; MutableFloatState slider = this.third;
        switch (kind) {
            case 0: return ComponentsKt.notifySeedChangeFromHue(first, second, slider);
            default: return ComponentsKt.notifySeedChangeFromIntensity(first, second, slider);
        }
    }
}
