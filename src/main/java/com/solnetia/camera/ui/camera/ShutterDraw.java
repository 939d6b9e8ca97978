/*
 * Captures a ShutterStyle, a packed long, two flags, a nullable fraction and three State holders.
 * On invoke() it passes them, with the single argument cast to DrawScope, to ControlsKt.drawShutter
 * and returns that result.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.State;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import com.solnetia.camera.data.ShutterStyle;
import kotlin.jvm.functions.Function1;

public final class ShutterDraw implements Function1 {
    public final ShutterStyle shutterStyle;
    public final long packedColor;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * A boxed Float, so it may be null; it is passed on as is and never unboxed here.
     */
    public final Float fraction;
    public final State firstState;
    public final State secondState;
    public final State thirdState;

    public ShutterDraw(ShutterStyle shutterStyle, long packedColor, boolean firstFlag, boolean secondFlag, Float fraction, State firstState, State secondState, State thirdState) {
        this.shutterStyle = shutterStyle;
        this.packedColor = packedColor;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.fraction = fraction;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object scope) {
        // The argument order matches the constructor exactly, with the cast argument added last.
        return ControlsKt.drawShutter(this.shutterStyle, this.packedColor, this.firstFlag, this.secondFlag, this.fraction, this.firstState, this.secondState, this.thirdState, (DrawScope) scope);
    }
}
