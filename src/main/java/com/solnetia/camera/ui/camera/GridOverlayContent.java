/*
 * Captures a grid type, a view state, an index and a size, and forwards them with the call's two
 * arguments to one of two grid overlay recompose functions in ViewfinderKt, chosen once by kind.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.GridType;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class GridOverlayContent implements Function2 {
    // selects which target invoke forwards to
    public final int kind;
    public final GridType gridType;
    public final Modifier viewState;
    public final int index;
    public final int size;

    public GridOverlayContent(GridType gridType, Modifier viewState, int index, int size, int kind) {
        this.kind = kind; this.gridType = gridType; this.viewState = viewState; this.index = index; this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only kind 0 reaches recomposeGridOverlayAgain; any other kind, not just 1, goes to
        // recomposeGridOverlay.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // A null or non-Integer second argument fails here, before either target is
                // called.
                int changed = ((Integer) obj2).intValue();
                int index = this.index; int size = this.size;
                return ViewfinderKt.recomposeGridOverlayAgain(gridType, viewState, index, size, composer, changed);
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int index = this.index; int size = this.size;
                return ViewfinderKt.recomposeGridOverlay(gridType, viewState, index, size, composer, changed);
            }
        }
    }
}
