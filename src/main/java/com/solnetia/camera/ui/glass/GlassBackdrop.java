/*
 * Holds three values for one backdrop, a layer, an origin and a background color, each in its own
 * MutableState holder created at construction. Getters unwrap the stored wrapper's a field, and setters
 * always store a fresh wrapper rather than changing the old one.
 */
package com.solnetia.camera.ui.glass;

import P0.W_2;
import P0.e_2;
import androidx.compose.runtime.MutableState;

import app.subscribe.t_2;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

public final class GlassBackdrop {
    public static final int $stable = 0;
    /**
     * Starts as null, so getLayer returns null until setLayer is first called.
     */
    private final MutableState layerState = e_2.Q(null, W_2.h0);
    private final MutableState originState = e_2.Q(new h1.c_2(0L), W_2.h0);
    private final MutableState backgroundState = e_2.Q(new t_2(t_2.k), W_2.h0);

    public final long getBackground_0d7_KjU$app_release() {
        return ((t_2)this.backgroundState.getValue()).a;
    }

    public final GraphicsLayer getLayer$app_release() {
        return (GraphicsLayer)this.layerState.getValue();
    }

    public final long getOrigin_F1C5BW0$app_release() {
        return ((h1.c_2)this.originState.getValue()).a;
    }

    public final void setBackground_8_81llA$app_release(long color) {
        this.backgroundState.setValue(new t_2(color));
    }

    public final void setLayer$app_release(GraphicsLayer layer) {
        this.layerState.setValue(layer);
    }

    public final void setOrigin_k_4lQ0M$app_release(long l) {
        this.originState.setValue(new h1.c_2(l));
    }
}
