/*
 * Captures every argument of ControlsKt.recomposeShutterButton except the last two, and on
 * invoke() supplies those two from its own arguments: the first cast to Composer and the second
 * unboxed from Integer. The style, the flags, the nullable fraction, two packed longs, three Function0
 * actions and a Modifier go through unchanged.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.solnetia.camera.data.ShutterStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShutterButtonContent implements Function2 {
    public final ShutterStyle shutterStyle;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Float fraction;
    public final long firstColor;
    public final long secondColor;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Modifier modifier;
    public final int flags;
    /**
     * A second int kept apart from flags; the call passes it straight after flags.
     */
    public final int defaultFlags;

    public ShutterButtonContent(ShutterStyle shutterStyle, boolean firstFlag, boolean secondFlag, Float fraction, long firstColor, long secondColor, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Modifier modifier, int flags, int defaultFlags) {
        this.shutterStyle = shutterStyle;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.fraction = fraction;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both ints are read into locals, but the call still passes flags before defaultFlags, in
        // constructor order.
        int defaultFlags = this.defaultFlags;
        int flags = this.flags;
        // A null or non-Integer changedArg fails here with NullPointerException or
        // ClassCastException before recomposeShutterButton runs.
        return ControlsKt.recomposeShutterButton(this.shutterStyle, this.firstFlag, this.secondFlag, this.fraction, this.firstColor, this.secondColor, this.firstAction, this.secondAction, this.thirdAction, this.modifier, flags, defaultFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
    }
}
