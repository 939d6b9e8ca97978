/*
 * Defers one of two navigation calls on a captured callback: code 0 calls openGallery, every other
 * code calls openCamera, and the result of that call is returned.
 */
package com.solnetia.camera.ui.gallery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class GalleryMediaAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public GalleryMediaAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // Function0
    public final Object invoke() {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                return GalleryScreenKt$ViewerScreen$3$3.openGallery(callback);
            default:
                return GalleryScreenKt.openCamera(callback);
        }
    }
}
