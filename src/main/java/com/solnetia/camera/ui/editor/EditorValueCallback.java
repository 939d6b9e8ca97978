/*
 * Passes one incoming value into a shared state holder through one of three setters, with the kind
 * code chosen at construction.
 */
package com.solnetia.camera.ui.editor;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class EditorValueCallback implements Function1 {
    public final int kind;
    public final MutableState state;

    public EditorValueCallback(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        // Code 1 expects an h1.d_2 for setCrop, while code 0 and every other code expect a Float,
        // so a value of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return EditorScreenKt.setStraighten(this.state, ((Float) value).floatValue());
            case 1:
                return EditorScreenKt.setCrop(this.state, (h1.d_2) value);
            default:
                return EditorScreenKt.setStrength(this.state, ((Float) value).floatValue());
        }
    }
}
