/*
 * Captures a flag, a timeout and a scale, and when invoked with one argument passes them with that
 * argument to ViewfinderKt.drawLevelIndicator, returning its result.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class LevelIndicatorDraw implements Function1 {
    public final boolean flag;
    public final long timeout;
    public final float scale;

    public LevelIndicatorDraw(float scale, long timeout, boolean flag) {
        this.flag = flag; this.timeout = timeout; this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // The constructor takes scale, timeout, flag, but forwarding runs in the order flag,
        // timeout, scale.
        boolean locked = this.flag; long activeUntil = this.timeout; float scaleFactor = this.scale;
        return ViewfinderKt.drawLevelIndicator(locked, activeUntil, scaleFactor, drawScope);
    }
}
