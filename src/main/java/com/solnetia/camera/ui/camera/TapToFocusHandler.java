/*
 * Captures settings, a flag, a CameraEngine, a PreviewView and six state holders. On invoke() it passes
 * all of them, followed by the single argument cast to h1.c_2, to CameraScreenKt.handleTapToFocus.
 * The method and its callers decide how the states are read or written; this class only carries
 * them.
 */
package com.solnetia.camera.ui.camera;

import P0.f0_2;

import com.solnetia.camera.camera.CameraEngine;
import com.solnetia.camera.data.LumenSettings;

import h1.c_2;
import kotlin.jvm.functions.Function1;
import androidx.camera.view.PreviewView;

public final class TapToFocusHandler implements Function1 {
    public final LumenSettings settings;
    public final boolean enabled;
    public final CameraEngine engine;
    public final PreviewView interaction;
    public final f0_2 firstState;
    public final f0_2 secondState;
    public final f0_2 thirdState;
    public final f0_2 fourthState;
    /**
     * Typed P0.d0_2, unlike the f0_2 holders around it, and passed in the ninth slot between
     * fourthState and fifthState.
     */
    public final P0.d0_2 sharedState;
    public final f0_2 fifthState;

    public TapToFocusHandler(LumenSettings settings, boolean enabled, CameraEngine engine, PreviewView interaction, f0_2 firstState, f0_2 secondState, f0_2 thirdState, f0_2 fourthState, P0.d0_2 sharedState, f0_2 fifthState) {
        this.settings = settings;
        this.enabled = enabled;
        this.engine = engine;
        this.interaction = interaction;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.sharedState = sharedState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(Object input) {
        // c_2 here is h1.c_2 from the import, not a type of this package; any other non-null
        // argument throws ClassCastException.
        c_2 offset = (c_2) input;
        return CameraScreenKt.handleTapToFocus(this.settings, this.enabled, this.engine, this.interaction, this.firstState, this.secondState, this.thirdState, this.fourthState, this.sharedState, this.fifthState, offset);
    }
}
