/*
 * Forwards a four-argument transform gesture to onTransform along with the captured scale and
 * state holders. Centroid and pan are cast to c_2, and zoom and rotation are unboxed from Float.
 */
package com.solnetia.camera.ui.gallery;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import h1.c_2;

import kotlin.jvm.functions.Function4;

public final class ZoomGestureLambda implements Function4 {
    public final MutableFloatState scale;
    public final MutableState state;

    public ZoomGestureLambda(MutableFloatState scale, MutableState state) {
        this.scale = scale;
        this.state = state;
    }

    @Override // Function4
    public final Object invoke(Object centroid, Object pan, Object zoom, Object rotation) {
        return GalleryScreenKt$ZoomImage$2$1.onTransform(this.scale, this.state, (c_2) centroid, (c_2) pan, ((Float) zoom).floatValue(), ((Float) rotation).floatValue());
    }
}
