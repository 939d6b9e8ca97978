/*
 * Holds one long position that starts from a wrapper built with 0; reads unwrap its a field and
 * writes replace the stored wrapper.
 */
package com.solnetia.camera.ui.glass;

import P0.W_2;
import P0.e_2;
import androidx.compose.runtime.MutableState;

final class PosHolder {
    private final MutableState valueState;

    public PosHolder() {
        super();
        this.valueState = e_2.Q(new h1.c_2(0L), W_2.h0);
    }

    public final long getValue_F1C5BW0() {
        return ((h1.c_2)this.valueState.getValue()).a;
    }

    public final void setValue_k_4lQ0M(long l) {
        this.valueState.setValue(new h1.c_2(l));
    }
}
