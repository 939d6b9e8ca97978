/*
 * Captures a timeout and four floats, and when invoked with one argument forwards them with that
 * argument to ViewfinderKt.rotateLevelTick, returning its result.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class LevelTickDraw implements Function1 {
    public final long timeout;
    public final float x;
    public final float y;
    public final float z;
    public final float scale;

    public LevelTickDraw(float x, float y, float z, float scale, long timeout) {
        this.timeout = timeout; this.x = x; this.y = y; this.z = z; this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // After timeout, the fields go out in declaration order x, y, z, scale; the local names
        // are only labels and do not change which value lands in which parameter.
        float topY = this.x; float leftX = this.y; float bottomY = this.z; float elapsed = this.scale;
        return ViewfinderKt.rotateLevelTick(timeout, topY, leftX, bottomY, elapsed, drawScope);
    }
}
