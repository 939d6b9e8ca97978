/*
 * Forwards a two-argument call to one of two holiday layer entries chosen by selector: 0 goes to
 * lightsLayerEntry and any other value to snowLayerEntry. The first argument is cast to n_2 and
 * the second to int. Both entries also receive the stored bounds and intrinsicMeasurable
 * unchanged.
 */
package com.solnetia.camera.ui.theme;

import P0.n_2;

import b1.o_2;
import kotlin.jvm.functions.Function2;

public final class XmasThemeDispatch implements Function2 {
    public final int selector; public final o_2 bounds; public final int intrinsicMeasurable;

    public XmasThemeDispatch(final o_2 bounds, final int intrinsicMeasurable, final int selector) {
        this.selector = selector;
        this.bounds = bounds;
        this.intrinsicMeasurable = intrinsicMeasurable;
    }

    @Override
    public final Object invoke(final Object previous, final Object idx) {
        switch (this.selector) {
            case 0: { final n_2 composer = (n_2)previous; final int changed = (int)idx; return ChristmasKitKt.lightsLayerEntry(bounds, intrinsicMeasurable, composer, changed); }
            default: { final n_2 composer = (n_2)previous; final int changed = (int)idx; return ChristmasKitKt.snowLayerEntry(bounds, intrinsicMeasurable, composer, changed); }
        }
    }
}
