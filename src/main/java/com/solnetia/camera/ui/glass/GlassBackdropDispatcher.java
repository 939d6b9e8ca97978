/*
 * Routes a one-argument call to one of two SeaGlassKt functions that act on the captured
 * GlassBackdrop, casting the argument to the type each expects.
 */
package com.solnetia.camera.ui.glass;

import P0.J_2;

import kotlin.jvm.functions.Function1;

import w1.p_2;

// One-argument lambda over a backdrop whose body is selected by $kind.
public final class GlassBackdropDispatcher implements Function1 {
    public final int $kind;
    public final GlassBackdrop $backdrop;

    public GlassBackdropDispatcher(GlassBackdrop glassBackdrop, int n) {
        this.$kind = n;
        this.$backdrop = glassBackdrop;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.$kind;
        GlassBackdrop glassBackdrop = this.$backdrop;
        // Any nonzero $kind takes the p_2 branch and only 0 reaches detachBackdropLayer, so
        // passing the wrong argument type for a kind throws ClassCastException.
        if (n != 0) {
            return SeaGlassKt.setBackdropOrigin(glassBackdrop, (p_2)object);
        }
        return SeaGlassKt.detachBackdropLayer(glassBackdrop, (J_2)object);
    }
}
