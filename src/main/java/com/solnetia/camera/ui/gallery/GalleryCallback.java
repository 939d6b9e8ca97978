/*
 * Adapts five one-argument callbacks, each pairing a captured target with the incoming value; the
 * kind code decides which types both of them must have.
 */
package com.solnetia.camera.ui.gallery;

import androidx.compose.runtime.MutableIntState;

import android.content.Context;
import android.media.MediaPlayer;

import com.solnetia.camera.camera.MediaItem;
import com.solnetia.camera.data.LumenSettings;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class GalleryCallback implements Function1 {
    public final int kind;
    public final Object target;

    public GalleryCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        // Code 0 needs a MediaItem and a LumenSettings, 1 a Function0 and an h1.c_2, 2 a MutableIntState and an
        // e.b_2, 3 a List and an Integer index, and every other code a MediaPlayer and a Context.
        switch (this.kind) {
            case 0:
                return GalleryScreenKt$ViewerScreen$3$3.withFavouriteToggled((MediaItem) this.target, (LumenSettings) value);
            case 1:
                return GalleryScreenKt$ZoomImage$1$1.runOnTap((Function0) this.target, (h1.c_2) value);
            case 2:
                return GalleryScreenKt.onDeleteRequestResult((MutableIntState) this.target, (e.b_2) value);
            case 3:
                int index = (Integer) value;
                return GalleryScreenKt.itemKeyAt((List) this.target, index);
            default:
                return GalleryScreenKt.createVideoSurface((MediaPlayer) this.target, (Context) value);
        }
    }
}
