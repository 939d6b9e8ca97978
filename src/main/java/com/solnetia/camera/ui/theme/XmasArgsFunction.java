/*
 * Captures the inputs for drawSnowFlakes. When invoked with a DrawScope receiver, it passes the
 * stored values plus that receiver to drawSnowFlakes in constructor order.
 */
package com.solnetia.camera.ui.theme;

import androidx.compose.runtime.MutableLongState;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;

public final class XmasArgsFunction implements Function1 {
    public final float[] it; public final float[] spec; public final float[] lessThan; public final float[] normalized; public final long flakeColor;
    public final boolean lightBackground; public final MutableLongState tick;

    public XmasArgsFunction(final float[] it, final float[] spec, final float[] lessThan, final float[] normalized, final long flakeColor, final boolean lightBackground, final MutableLongState tick) {
        // The four arrays are stored by reference, so any change the caller makes to them after
        // construction shows up in every later draw.
        this.it = it;
        this.spec = spec;
        this.lessThan = lessThan;
        this.normalized = normalized;
        this.flakeColor = flakeColor;
        this.lightBackground = lightBackground;
        this.tick = tick;
    }

    @Override
    public final Object invoke(final Object receiver) {
        final DrawScope drawScope = (DrawScope)receiver;
        return ChristmasKitKt.drawSnowFlakes(it, spec, lessThan, normalized, flakeColor, lightBackground, tick, drawScope);
    }
}
