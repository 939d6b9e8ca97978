/*
 * Turns a no-argument action into one of three calls on a shared state holder. Code 0 calls
 * rotateClockwise, 1 calls flipHorizontal, and every other code calls resetEdit, and the result of
 * that call is returned as-is.
 */
package com.solnetia.camera.ui.editor;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class EditorActionCallback implements Function0 {
    public final int kind;
    public final MutableState state;

    public EditorActionCallback(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        int kind = this.kind;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                return EditorScreenKt.rotateClockwise(state);
            case 1:
                return EditorScreenKt.flipHorizontal(state);
            default:
                return EditorScreenKt.resetEdit(state);
        }
    }
}
