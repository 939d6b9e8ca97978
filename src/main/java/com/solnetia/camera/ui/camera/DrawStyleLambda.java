/*
 * Holds a long and one payload object, and on invoke() passes both, with the single argument cast
 * to DrawScope, to one of three drawing functions. Variant 0 goes to CameraScreenKt.drawWithColor, 1
 * to SeaGlassKt.drawSeaGlass, and any other value to ChristmasKitKt.drawChristmasKit.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import com.solnetia.camera.ui.glass.SeaGlassKt;
import com.solnetia.camera.ui.theme.ChristmasKitKt;

import androidx.compose.ui.graphics.layer.GraphicsLayer;
import kotlin.jvm.functions.Function1;

public final class DrawStyleLambda implements Function1 {
    // Selects which call invoke() makes.
    public final int variant;
    public final long packedValue;
    public final Object payload;

    public DrawStyleLambda(int variant, long packedValue, Object payload) {
        this.variant = variant;
        this.packedValue = packedValue;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scope) {
        int i = this.variant;
        Object payload = this.payload;
        // The payload type must match variant: p0.c_2 for 0, GraphicsLayer for 1 and p0.F_2 otherwise. A
        // mismatch throws ClassCastException.
        long packed = this.packedValue;
        switch (i) {
            case 0:
                return CameraScreenKt.drawWithColor(packed, (p0.c_2) payload, (DrawScope) scope);
            case 1:
                return SeaGlassKt.drawSeaGlass(packed, (GraphicsLayer) payload, (DrawScope) scope);
            default:
                return ChristmasKitKt.drawChristmasKit(packed, (p0.F_2) payload, (DrawScope) scope);
        }
    }
}
