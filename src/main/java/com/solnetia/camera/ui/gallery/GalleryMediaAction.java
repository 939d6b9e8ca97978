/*
 * Defers one of two navigation calls on a captured callback: code 0 calls openGallery, every other
 * code calls openCamera, and the result of that call is returned.
 */
package com.solnetia.camera.ui.gallery;

import t4.c_2;

public final class GalleryMediaAction implements t4.a_2 {
    public final int kind;
    public final c_2 callback;

    public GalleryMediaAction(int kind, c_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // t4.a_2
    public final Object invoke() {
        int kind = this.kind;
        c_2 callback = this.callback;
        switch (kind) {
            case 0:
                return GalleryScreenKt$ViewerScreen$3$3.openGallery(callback);
            default:
                return GalleryScreenKt.openCamera(callback);
        }
    }
}
