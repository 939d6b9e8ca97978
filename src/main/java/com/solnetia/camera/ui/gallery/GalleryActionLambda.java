/*
 * Defers one of four gallery actions, each needing two captured objects that are cast according to
 * the kind code.
 */
package com.solnetia.camera.ui.gallery;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.solnetia.camera.camera.MediaItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class GalleryActionLambda implements Function0 {
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * The parameter order differs from the field order: source comes first, then kind, then
     * target.
     */
    public GalleryActionLambda(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        // Code 0 expects a GFilter and a state holder, 1 a MediaItem and a state holder, 2 a
        // Context and a MediaItem, and any other code a Function1 and a MediaItem.
        switch (this.kind) {
            case 0:
                return GalleryScreenKt.selectFilter((GFilter) this.source, (MutableState) this.target);
            case 1:
                return GalleryScreenKt$ViewerScreen$3$2.selectVideo((MediaItem) this.source, (MutableState) this.target);
            case 2:
                return GalleryScreenKt$ViewerScreen$3$3.shareItem((Context) this.source, (MediaItem) this.target);
            default:
                return GalleryScreenKt$ViewerScreen$3$3.openEditor((Function1) this.source, (MediaItem) this.target);
        }
    }
}
