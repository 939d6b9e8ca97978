/*
 * Bundles three captured values with an id so that one one-argument callback can drive lens
 * selection, preview attachment, double-tap handling or exposure swipes; invoke casts the fields
 * and the argument for each case and forwards them. The four-argument constructor takes the id
 * explicitly, while the three-argument one always builds the double-tap case, id 2.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import T1.b_2;

import androidx.lifecycle.u_2;

import com.solnetia.camera.camera.CameraEngine;
import com.solnetia.camera.camera.Lens;
import com.solnetia.camera.data.LumenSettings;

import kotlin.jvm.functions.Function1;
import androidx.camera.view.PreviewView;

public final class CameraEffectHandler implements Function1 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final Object primary;
    public final Object settings;
    public final Object state;

    public CameraEffectHandler(Object primary, Object settings, Object state, int id) {
        this.$id = id;
        this.primary = primary;
        this.settings = settings;
        this.state = state;
    }

    /**
     * Fixes the id at 2. The parameters come in the order settings, engine, state, unlike the
     * general constructor, but each value still lands in the field that case 2 reads.
     */
    public CameraEffectHandler(LumenSettings lumenSettings, CameraEngine cameraEngine, MutableState panelState) {
        this.$id = 2;
        this.settings = lumenSettings;
        this.primary = cameraEngine;
        this.state = panelState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0:
                return CameraScreenKt$CameraScreen$viewfinder$1.onLensSelected((CameraEngine) this.primary, (State) this.settings, (MutableLongState) this.state, (Lens) arg);
            case 1:
                return CameraScreenKt.attachPreview((CameraEngine) this.primary, (u_2) this.settings, (PreviewView) this.state, (P0.J_2) arg);
            case 2:
                return CameraScreenKt.handleDoubleTap((LumenSettings) this.settings, (CameraEngine) this.primary, (MutableState) this.state, (h1.c_2) arg);
            default:
                return CameraScreenKt.handleExposureSwipe((b_2) this.primary, (MutableFloatState) this.settings, (MutableState) this.state, (Float) arg);
        }
    }
}
