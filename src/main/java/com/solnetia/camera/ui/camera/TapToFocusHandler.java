/*
 * Captures settings, a flag, a CameraEngine, a PreviewView and six state holders. On invoke() it passes
 * all of them, followed by the single argument cast to h1.c_2, to CameraScreenKt.handleTapToFocus.
 * The method and its callers decide how the states are read or written; this class only carries
 * them.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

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
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    /**
     * Typed MutableLongState, unlike the MutableState holders around it, and passed in the ninth slot between
     * fourthState and fifthState.
     */
    public final MutableLongState sharedState;
    public final MutableState fifthState;

    public TapToFocusHandler(LumenSettings settings, boolean enabled, CameraEngine engine, PreviewView interaction, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableLongState sharedState, MutableState fifthState) {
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
