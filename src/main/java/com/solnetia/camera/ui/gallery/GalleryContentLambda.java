/*
 * Captures a Uri, a callback, an action and a change mask, then re-enters one of three gallery
 * functions with the composer and flags supplied on each call. Code 0 calls recomposeViewer, code
 * 1 calls recomposeMediaPage, and any other code calls recomposeMediaPreview.
 */
package com.solnetia.camera.ui.gallery;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GalleryContentLambda implements Function2 {
    public final int kind;
    public final Uri uri;
    public final Function1 callback;
    public final Function0 action;
    public final int changed;

    public GalleryContentLambda(Uri uri, Function1 callback, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.uri = uri;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // Flags must arrive as an Integer; the stored changed mask is fixed at construction, while
        // these flags come from each caller.
        int flags = (Integer) flagsArg;
        switch (this.kind) {
            case 0:
                return GalleryScreenKt.recomposeViewer(this.uri, this.callback, this.action, this.changed, composer, flags);
            case 1:
                return GalleryScreenKt.recomposeMediaPage(this.uri, this.callback, this.action, this.changed, composer, flags);
            default:
                return GalleryScreenKt.recomposeMediaPreview(this.uri, this.callback, this.action, this.changed, composer, flags);
        }
    }
}
