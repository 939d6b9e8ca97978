/*
 * Shares one scale holder and one state holder between two zoom handlers. Code 0 passes an h1.c_2
 * value to toggleZoom, and any other code passes a B_2 to applyZoomLayer.
 */
package com.solnetia.camera.ui.gallery;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import app.subscribe.B_2;

import kotlin.jvm.functions.Function1;

public final class ZoomImageCallback implements Function1 {
    public final int kind;
    public final MutableFloatState scale;
    public final MutableState state;

    public ZoomImageCallback(MutableFloatState scale, MutableState state, int kind) {
        this.kind = kind;
        this.scale = scale;
        this.state = state;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return GalleryScreenKt$ZoomImage$1$1.toggleZoom(this.scale, this.state, (h1.c_2) value);
            default:
                return GalleryScreenKt.applyZoomLayer(this.scale, this.state, (B_2) value);
        }
    }
}
