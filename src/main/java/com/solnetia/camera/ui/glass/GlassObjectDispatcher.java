/*
 * Routes a one-argument call to one of four SeaGlassKt functions, casting both the captured $target
 * and the argument by $kind: 0 expects a PosHolder, 1 a View, 2 a GraphicsLayer, and any other value a
 * k1.c_2.
 */
package com.solnetia.camera.ui.glass;

import P0.J_2;

import android.view.View;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import w1.p_2;
import kotlin.jvm.functions.Function1;

// One-argument lambda over a captured object whose body is selected by $kind.
public final class GlassObjectDispatcher implements Function1 {
    public final int $kind;
    public final Object $target;

    /**
     * $target is typed Object because its real type depends on $kind, so pairing a kind with the
     * wrong object fails at the cast.
     */
    public GlassObjectDispatcher(int n, Object object) {
        this.$kind = n;
        this.$target = object;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.$kind;
        Object object2 = this.$target;
        switch (n) {
            case 0: {
                return SeaGlassKt.setHolderPosition((PosHolder)object2, (p_2)object);
            }
            case 1: {
                return SeaGlassKt.attachWindowBlur((View)object2, (J_2)object);
            }
            case 2: {
                return SeaGlassKt.attachLayer((GraphicsLayer)object2, (k1.c_2)object);
            }
        }
        return SeaGlassKt.drawLayerRecord((k1.c_2)object2, (DrawScope)object);
    }
}
