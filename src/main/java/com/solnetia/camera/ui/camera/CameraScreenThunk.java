/*
 * A zero-argument callback that holds three untyped captured values and, depending on kind, either
 * toggles a drawer through three MutableState values or runs a quick toggle action.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.MutableState;

import com.solnetia.camera.data.QuickToggle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CameraScreenThunk implements Function0 {
    // selects which target invoke forwards to
    public final int kind;
    /**
     * These are typed Object so one class can serve both shapes; the types are checked only by the
     * casts in invoke, so a wrong value fails at call time, not at construction.
     */
    public final Object first, second, third;

    public CameraScreenThunk(Object first, Object second, Object third, int kind) {
        this.kind = kind; this.first = first; this.second = second; this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState toggle4 = (MutableState) this.third;
                return CameraScreenKt$CameraScreen$6.toggleDrawer((MutableState) first, (MutableState) second, toggle4);
            }
            default: {
                // Any kind other than 0 expects first, second and third to be an Function2, a
                // QuickToggle and a ToggleSpec.
                ToggleSpec spec = (ToggleSpec) third;
                return CameraScreenKt.invokeToggleAction((Function2) first, (QuickToggle) second, spec);
            }
        }
    }
}
