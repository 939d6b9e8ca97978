/*
 * Captures a T1.b_2, LumenSettings, a flag, a List and a CameraEngine. On invoke() it passes them,
 * with the single argument cast to h1.c_2, to CameraScreenKt.handleSwipe and returns that result.
 */
package com.solnetia.camera.ui.camera;

import T1.b_2;

import com.solnetia.camera.camera.CameraEngine;
import com.solnetia.camera.data.LumenSettings;

import java.util.List;

import h1.c_2;
import kotlin.jvm.functions.Function1;

public final class FilterSwipeHandler implements Function1 {
    public final b_2 density;
    public final LumenSettings settings;
    public final boolean enabled;
    public final List items;
    public final CameraEngine engine;

    public FilterSwipeHandler(b_2 density, LumenSettings settings, boolean enabled, List items, CameraEngine engine) {
        this.density = density;
        this.settings = settings;
        this.enabled = enabled;
        this.items = items;
        this.engine = engine;
    }

    @Override
    public final Object invoke(Object input) {
        // c_2 resolves to h1.c_2 through the import, and b_2 in the density field resolves to
        // T1.b_2.
        c_2 offset = (c_2) input;
        return CameraScreenKt.handleSwipe(this.density, this.settings, this.enabled, this.items, this.engine, offset);
    }
}
