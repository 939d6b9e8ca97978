/*
 * A two-argument recompose callback shared by a color picker and a gallery thumbnail. The
 * constructor used decides kind, and therefore which types uri and onClick hold.
 */
package com.solnetia.camera.ui.common;

import androidx.compose.runtime.Composer;

import android.net.Uri;

import androidx.compose.ui.Modifier;

import com.solnetia.camera.ui.gallery.GalleryScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentsGalleryLambda implements Function2 {
    // selects which target invoke forwards to
    public final int kind;
    public final int index;
    /**
     * Typed Comparable so it can hold either a String for kind 0 or an android.net.Uri for kind 1,
     * since both implement it.
     */
    public final Comparable uri;
    public final Object onClick;
    public final int width, height;

    /**
     * Kind 0: uri is a String and onClick a Function1, forwarded to colorPickerUpdate.
     */
    public ComponentsGalleryLambda(int index, String uri, Function1 onClick, int width, int height) {
        kind = 0; this.index = index; this.uri = uri; this.onClick = onClick; this.width = width; this.height = height;
    }

    /**
     * Kind 1: uri is a Uri and onClick an Modifier, forwarded to GalleryScreenKt.recomposeThumbnail;
     * here index is the second parameter.
     */
    public ComponentsGalleryLambda(Uri uri, int index, Modifier onClick, int width, int height) {
        kind = 1; this.uri = uri; this.index = index; this.onClick = onClick; this.width = width; this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int width = this.width, height = this.height;
                return ComponentsKt.colorPickerUpdate(index, (String) uri, (Function1) onClick, width, height, composer, changed);
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int width = this.width, height = this.height;
                return GalleryScreenKt.recomposeThumbnail((Uri) uri, index, (Modifier) onClick, width, height, composer, changed);
            }
        }
    }
}
