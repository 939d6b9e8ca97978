/*
 * A zero-argument callback that passes its captured c_2 and two b0_2 values, in the order first,
 * second, third, to notifySeedChangeFromHue for kind 0 or to notifySeedChangeFromIntensity
 * otherwise.
 */
package com.solnetia.camera.ui.common;

import P0.b0_2;

import t4.a_2;
import t4.c_2;

public final class ComponentsSupplier implements a_2 {
    // selects which target invoke forwards to
    public final int kind;
    public final c_2 first;
    public final b0_2 second, third;

    public ComponentsSupplier(c_2 first, b0_2 second, b0_2 third, int kind) {
        this.kind = kind; this.first = first; this.second = second; this.third = third;
    }

    @Override
    public final Object invoke() {
        // Both branches pass third as the slider that was let go, and first and second unchanged;
        // only the target differs.
        int kind = this.kind; b0_2 slider = this.third;
        switch (kind) {
            case 0: return ComponentsKt.notifySeedChangeFromHue(first, second, slider);
            default: return ComponentsKt.notifySeedChangeFromIntensity(first, second, slider);
        }
    }
}
