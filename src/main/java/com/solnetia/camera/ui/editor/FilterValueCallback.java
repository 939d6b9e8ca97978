/*
 * Routes a float from a value control to one of twelve EditorScreenKt setters, always passing the
 * same FilterSpec and state holder. The kind code is fixed at construction and picks the setter,
 * so this one class serves every adjustment control.
 */
package com.solnetia.camera.ui.editor;

import androidx.compose.runtime.MutableState;

import com.solnetia.camera.data.FilterSpec;

import kotlin.jvm.functions.Function1;

public final class FilterValueCallback implements Function1 {
    public final int kind;
    public final FilterSpec spec;
    public final MutableState state;

    public FilterValueCallback(FilterSpec spec, MutableState state, int kind) {
        this.kind = kind;
        this.spec = spec;
        this.state = state;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The value must be a Float: another type throws ClassCastException, and null throws
        // NullPointerException when it is unboxed.
        float f = (Float) value;
        // Codes 0 to 10 each map to a named setter; every other code, whether 11 or any unlisted
        // value including negatives, falls through to setWarmth.
        switch (kind) {
            case 0:
                return EditorScreenKt.setGrain(this.spec, this.state, f);
            case 1:
                return EditorScreenKt.setExposure(this.spec, this.state, f);
            case 2:
                return EditorScreenKt.setContrast(this.spec, this.state, f);
            case 3:
                return EditorScreenKt.setHighlights(this.spec, this.state, f);
            case 4:
                return EditorScreenKt.setShadows(this.spec, this.state, f);
            case 5:
                return EditorScreenKt.setTint(this.spec, this.state, f);
            case 6:
                return EditorScreenKt.setSharpen(this.spec, this.state, f);
            case 7:
                return EditorScreenKt.setSaturation(this.spec, this.state, f);
            case 8:
                return EditorScreenKt.setVibrance(this.spec, this.state, f);
            case 9:
                return EditorScreenKt.setFade(this.spec, this.state, f);
            case 10:
                return EditorScreenKt.setVignette(this.spec, this.state, f);
            default:
                return EditorScreenKt.setWarmth(this.spec, this.state, f);
        }
    }
}
