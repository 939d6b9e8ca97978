/*
 * Holds a target and a state holder so that a click can run its action later. Code 0 casts the
 * target to a Tab for setTab, code 1 casts it to a Function1 for commitCrop, and any other code casts it
 * to a FilterSpec for selectFilter. A target whose type does not fit its code throws on the cast.
 */
package com.solnetia.camera.ui.editor;

import androidx.compose.runtime.MutableState;

import com.solnetia.camera.data.FilterSpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditorDeferredAction implements Function0 {
    public final int kind;
    public final Object target;
    public final MutableState state;

    public EditorDeferredAction(Object target, MutableState state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EditorScreenKt.setTab((Tab) this.target, this.state);
            case 1:
                return EditorScreenKt$CropView$1$1$1$1.commitCrop((Function1) this.target, this.state);
            default:
                return EditorScreenKt.selectFilter(this.state, (FilterSpec) this.target);
        }
    }
}
