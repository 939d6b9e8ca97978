/*
 * Packs one of seven no-argument screen actions into a single callback type. The constructor
 * stores an id and two untyped captured values, and invoke switches on the id, casts both values
 * to the types that action needs and returns its result. The caller must pair each id with values
 * of matching types, because a mismatch fails as a ClassCastException only when invoke runs.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import com.solnetia.camera.camera.CameraEngine;
import com.solnetia.camera.camera.Lens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CameraCallDispatcher implements Function0 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final Object primary;
    public final Object secondary;

    public CameraCallDispatcher(Object primary, int id, Object secondary) {
        this.$id = id;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return CameraScreenKt$CameraScreen$6.takePhoto((CameraEngine) this.primary, (MutableState) this.secondary);
            case 1:
                return CameraScreenKt$CameraScreen$6$1$2$3$left$1.onThumbClick((Function1) this.primary, (State) this.secondary);
            case 2:
                return CameraScreenKt$CameraScreen$8.openModesSettings((Function1) this.primary, (MutableState) this.secondary);
            case 3:
                return CameraScreenKt.rotateSideButton((Function0) this.primary, (MutableFloatState) this.secondary);
            case 4:
                return ControlsKt.selectLens((Function1) this.primary, (Lens) this.secondary);
            case 5:
                return ControlsKt.openProParam((ProParam) this.primary, (MutableState) this.secondary);
            // Any id outside 0–5 lands here; primary holds the String and secondary the state, the
            // reverse of the order in which applyLabel takes them.
            default:
                String str = (String) this.primary;
                return ControlsKt.applyLabel((MutableState) this.secondary, str);
        }
    }
}
