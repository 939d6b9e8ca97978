/*
 * Captures a Uri, an action and a change mask so that one class can re-enter four screen functions
 * with a fresh composer. Code 0 goes to showEditorScreen, codes 1 and 2 go to the gallery's video
 * page and zoom image, and any other code goes to recomposeVideoPlayer.
 */
package com.solnetia.camera.ui.editor;

import androidx.compose.runtime.Composer;

import android.net.Uri;

import com.solnetia.camera.ui.gallery.GalleryScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditorContentLambda implements Function2 {
    public final int kind;
    public final Uri uri;
    public final Function0 action;
    public final int changed;

    public EditorContentLambda(Uri uri, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.uri = uri;
        this.action = action;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Flags must arrive as an Integer; they come from each caller and are passed alongside the
        // stored changed mask, not in place of it.
        int flags = (Integer) flagsArg;
        switch (kind) {
            case 0:
                return EditorScreenKt.showEditorScreen(this.uri, this.action, this.changed, composer, flags);
            case 1:
                return GalleryScreenKt.recomposeVideoPage(this.uri, this.action, this.changed, composer, flags);
            case 2:
                return GalleryScreenKt.recomposeZoomImage(this.uri, this.action, this.changed, composer, flags);
            default:
                return GalleryScreenKt.recomposeVideoPlayer(this.uri, this.action, this.changed, composer, flags);
        }
    }
}
