/*
 * Binds one captured state object to one of five no-argument actions chosen by id; invoke forwards
 * the state and returns whatever that action returns.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class PanelStateAction implements Function0 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final MutableState state;

    public PanelStateAction(int id, MutableState panelState) {
        this.$id = id;
        this.state = panelState;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return CameraScreenKt$CameraScreen$6$1$2$3$1$2.clearOpenToggle(this.state);
            case 1:
                return CameraScreenKt$CameraScreen$6$1$2$3$1$2.openModesSheet(this.state);
            case 2:
                return CameraScreenKt$ReviewOverlay$2.clearBitmapAction(this.state);
            case 3:
                return CameraScreenKt.dismissOverlay(this.state);
            // Every id outside 0–3 toggles the state, so an unexpected id performs the toggle
            // rather than failing.
            default:
                return ControlsKt.toggleState(this.state);
        }
    }
}
