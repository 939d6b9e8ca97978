/*
 * Holds an int and one extra object, and on invoke() casts its argument to ProValues and passes
 * all three to one of two functions. Variant 0 treats extra as a State for
 * CameraScreenKt.addEvStep; any other value treats it as an android.util.Range for
 * ControlsKt.withValueInRange.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.State;

import android.util.Range;

import com.solnetia.camera.data.ProValues;
import kotlin.jvm.functions.Function1;

public final class ProValueRangeLambda implements Function1 {
    // Selects which call invoke() makes.
    public final int variant;
    public final int value;
    public final Object extra;

    public ProValueRangeLambda(int value, int variant, Object extra) {
        this.variant = variant;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input) {
        int i = this.variant;
        Object extra = this.extra;
        int value = this.value;
        // The cast to ProValues comes before the switch, so a wrong argument type fails for every
        // variant.
        ProValues proValues = (ProValues) input;
        switch (i) {
            case 0:
                return CameraScreenKt.addEvStep(value, (State) extra, proValues);
            default:
                // A non-Range extra with a nonzero variant throws ClassCastException here.
                return ControlsKt.withValueInRange(value, (Range) extra, proValues);
        }
    }
}
