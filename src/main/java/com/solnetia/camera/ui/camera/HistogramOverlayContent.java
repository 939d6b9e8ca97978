/*
 * Captures a camera engine, a histogram type, a view state, a width and a height. On each
 * two-argument call it forwards them, together with the call's two arguments, to one of three
 * histogram overlay recompose functions in ViewfinderKt. Kind is fixed at construction, so one
 * instance always recomposes through the same function.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.camera.CameraEngine;
import com.solnetia.camera.data.HistogramType;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class HistogramOverlayContent implements Function2 {
    // selects which target invoke forwards to
    public final int kind;
    /**
     * Engine, histogram type and view state are passed through untouched on every call; nothing
     * here reads or changes them.
     */
    public final CameraEngine engine;
    public final HistogramType histogramType;
    public final Modifier viewState;
    public final int width;
    public final int height;

    public HistogramOverlayContent(CameraEngine engine, HistogramType histogramType, Modifier viewState, int width, int height, int kind) {
        this.kind = kind; this.engine = engine; this.histogramType = histogramType; this.viewState = viewState; this.width = width; this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 goes to recomposeHistogramOverlayAgain and kind 1 to
        // recomposeHistogramOverlayOnce; every other value, such as 2 or -1, falls to
        // recomposeHistogramOverlay.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer: null throws NullPointerException
                // on unboxing, and any other type throws ClassCastException before the target
                // runs.
                int changed = ((Integer) obj2).intValue();
                int width = this.width, height = this.height;
                return ViewfinderKt.recomposeHistogramOverlayAgain(engine, histogramType, viewState, width, height, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int width = this.width, height = this.height;
                return ViewfinderKt.recomposeHistogramOverlayOnce(engine, histogramType, viewState, width, height, composer, changed);
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int width = this.width, height = this.height;
                return ViewfinderKt.recomposeHistogramOverlay(engine, histogramType, viewState, width, height, composer, changed);
            }
        }
    }
}
