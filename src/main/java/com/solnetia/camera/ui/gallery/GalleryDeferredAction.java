/*
 * Wraps nine no-argument gallery actions that each act on one state holder, choosing the action by
 * kind. One class therefore covers playback, info, delete confirmation, selection and control
 * visibility.
 */
package com.solnetia.camera.ui.gallery;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class GalleryDeferredAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public GalleryDeferredAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        int kind = this.kind;
        MutableState state = this.state;
        // Kind is fixed at construction, so an instance always runs the same handler. Codes 0 to 7
        // map to named handlers, and 8 or any unlisted code, including negatives, calls
        // flipPlaying.
        switch (kind) {
            case 0:
                return GalleryScreenKt$ViewerScreen$3$2.togglePlaying(state);
            case 1:
                return GalleryScreenKt$ViewerScreen$3$3.openInfo(state);
            case 2:
                return GalleryScreenKt$ViewerScreen$3$3.showConfirmDelete(state);
            case 3:
                return GalleryScreenKt$ViewerScreen$8.hideConfirmDelete(state);
            case 4:
                return GalleryScreenKt.clearSelection(state);
            case 5:
                return GalleryScreenKt.dismissSelection(state);
            case 6:
                return GalleryScreenKt.hideControls(state);
            case 7:
                return GalleryScreenKt.hideInfoSheet(state);
            default:
                return GalleryScreenKt.flipPlaying(state);
        }
    }
}
