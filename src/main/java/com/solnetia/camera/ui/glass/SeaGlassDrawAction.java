/*
 * Captures every input for building the glass draw cache. When invoked with an f1.c_2 scope, it
 * passes those captured values plus the scope to SeaGlassKt.buildSeaGlassDrawCache and returns
 * that result.
 */
package com.solnetia.camera.ui.glass;

import app.subscribe.U_2;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.jvm.functions.Function1;

public final class SeaGlassDrawAction implements Function1 {
    public final boolean $enabled;
    public final GraphicsLayer $glassLayer;
    public final GlassBackdrop $source;
    public final long $sizeKey;
    public final long $sourceOrigin;
    public final SeaGlassStyle $style;
    public final U_2 $shape;
    public final PosHolder $targetPos;

    /**
     * Callers must pass shape, layer, style, enabled flag, backdrop, origin, target position, then
     * size key, an order that differs from the field declarations.
     */
    public SeaGlassDrawAction(U_2 shape, GraphicsLayer glassLayer, SeaGlassStyle seaGlassStyle, boolean isEnabled, GlassBackdrop glassBackdrop, long sourceOrigin, PosHolder targetPos, long sizeKey) {
        this.$shape = shape;
        this.$glassLayer = glassLayer;
        this.$style = seaGlassStyle;
        this.$enabled = isEnabled;
        this.$source = glassBackdrop;
        this.$sourceOrigin = sourceOrigin;
        this.$targetPos = targetPos;
        this.$sizeKey = sizeKey;
    }

    @Override
    public final Object invoke(Object object) {
        // The scope is the only value supplied per call; every other input is a final field, so a
        // changed style or origin needs a new instance.
        f1.c_2 scope = (f1.c_2)object;
        U_2 shape = this.$shape;
        GraphicsLayer glassLayer = this.$glassLayer;
        SeaGlassStyle seaGlassStyle = this.$style;
        boolean isEnabled = this.$enabled;
        GlassBackdrop source = this.$source;
        long sourceOrigin = this.$sourceOrigin;
        PosHolder targetPos = this.$targetPos;
        long sizeKey = this.$sizeKey;
        return SeaGlassKt.buildSeaGlassDrawCache(shape, glassLayer, seaGlassStyle, isEnabled, source, sourceOrigin, targetPos, sizeKey, scope);
    }
}
