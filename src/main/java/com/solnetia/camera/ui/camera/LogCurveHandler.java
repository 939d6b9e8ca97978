/*
 * Captures one LogCurve and applies it to the VideoSettings given at call time, via withLogCurve
 * for id 0 and withLogCurveOption for every other id, returning what the helper returns.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.LogCurve;
import com.solnetia.camera.data.VideoSettings;

import kotlin.jvm.functions.Function1;

public final class LogCurveHandler implements Function1 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final LogCurve value;

    public LogCurveHandler(LogCurve logCurve, int id) {
        this.$id = id;
        this.value = logCurve;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0:
                return ControlsKt.withLogCurve(this.value, (VideoSettings) arg);
            default:
                return ControlsKt.withLogCurveOption(this.value, (VideoSettings) arg);
        }
    }
}
