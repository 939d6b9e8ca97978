package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.LogCurve;

import kotlin.jvm.functions.Function0;

/**
 * Holds one LogCurve and a variant number, and on invoke() passes the curve to onLogCurveSelected
 * for variant 0 or to onLogCurveApplied for any other value.
 */
public final class LogCurveThunk implements Function0 {
    // Selects which call invoke() makes.
    public final int variant;
    public final LogCurve logCurve;

    public LogCurveThunk(LogCurve logCurve, int variant) {
        this.variant = variant;
        this.logCurve = logCurve;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        LogCurve logCurve = this.logCurve;
        switch (i) {
            case 0:
                return ControlsKt.onLogCurveSelected(logCurve);
            // Every variant except 0, negative values included, takes this branch.
            default:
                return ControlsKt.onLogCurveApplied(logCurve);
        }
    }
}
