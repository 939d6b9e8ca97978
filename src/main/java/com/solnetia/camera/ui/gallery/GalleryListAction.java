/*
 * Runs one of two deferred calls on a single captured target. Code 0 casts the target to a
 * MediaItem for updateFavourite, and any other code casts it to a List for countItems.
 */
package com.solnetia.camera.ui.gallery;

import com.solnetia.camera.camera.MediaItem;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class GalleryListAction implements Function0 {
    public final int kind;
    public final Object target;

    public GalleryListAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return GalleryScreenKt$ViewerScreen$3$3.updateFavourite((MediaItem) target);
            default:
                return GalleryScreenKt.countItems((List) target);
        }
    }
}
