/*
 * Carries a CameraEngine and a panel state so that one one-argument callback can either select a
 * Mode (id 0) or apply a pinch-zoom Float (any other id), forwarding both captured values plus the
 * argument.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.MutableState;

import com.solnetia.camera.camera.CameraEngine;
import com.solnetia.camera.data.Mode;

import kotlin.jvm.functions.Function1;

public final class EngineModeHandler implements Function1 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final CameraEngine engine;
    public final MutableState state;

    public EngineModeHandler(CameraEngine cameraEngine, MutableState panelState, int id) {
        this.$id = id;
        this.engine = cameraEngine;
        this.state = panelState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0:
                return CameraScreenKt$CameraScreen$8.selectMode(this.engine, this.state, (Mode) arg);
            // Any id but 0 lands here.
            default:
                return CameraScreenKt.applyPinchZoom(this.engine, this.state, (Float) arg);
        }
    }
}
