/*
 * Holds an int and a List, and on invoke() applies them to its argument. Variant 0 casts the
 * argument to LookSettings and calls CameraScreenKt.withFilterAt. Variants 1 and others cast it to
 * ProValues and call ControlsKt.withListValue or applyListValue.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.LookSettings;
import com.solnetia.camera.data.ProValues;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class LookSettingsLambda implements Function1 {
    // Selects which call invoke() makes.
    public final int variant;
    public final int index;
    public final List items;

    /**
     * This constructor takes variant from the caller, who should pass 1 or more. With 0 it would
     * reach withFilterAt, the same as the second constructor.
     */
    public LookSettingsLambda(int index, int variant, List items) {
        this.variant = variant;
        this.index = index;
        this.items = items;
    }

    /**
     * Parameters run items first, then index, and variant is fixed at 0.
     */
    public LookSettingsLambda(List items, int index) {
        this.variant = 0;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.variant) {
            case 0:
                {
                    LookSettings lookSettings = (LookSettings) input;
                    // Passes items before index, while the ProValues branches pass index first.
                    return CameraScreenKt.withFilterAt(this.items, this.index, lookSettings);
                }
            case 1:
                {
                    ProValues proValues = (ProValues) input;
                    return ControlsKt.withListValue(this.index, this.items, proValues);
                }
            default:
                {
                    ProValues proValues = (ProValues) input;
                    // Every variant other than 0 or 1 takes this branch, so the argument must be a
                    // ProValues.
                    return ControlsKt.applyListValue(this.index, this.items, proValues);
                }
        }
    }
}
