/*
 * Holds one payload object and an int, and on invoke() forwards them, together with the two
 * incoming arguments, to one of four functions in different UI packages. Variant 0 goes to
 * CameraScreenKt, 1 to ComponentsKt, 2 to GalleryScreenKt, and any other value to ThemeKt.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.Composer;
import com.solnetia.camera.camera.MediaItem;
import com.solnetia.camera.ui.common.ComponentsKt;
import com.solnetia.camera.ui.gallery.GalleryScreenKt;
import com.solnetia.camera.ui.theme.ThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda implements Function2 {
    // Selects which call invoke() makes.
    public final int variant;
    public final Object payload;
    public final int flags;

    /**
     * The parameters run flags, variant, payload, which differs from the field order; callers must
     * follow this order.
     */
    public ComposeSlotLambda(int flags, int variant, Object payload) {
        this.variant = variant;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        // Both arguments are converted before the switch because every branch needs them;
        // changedArg must be a non-null Integer.
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The payload type depends on variant: Function0 for 0, String for 1, MediaItem for 2 and Function2
        // otherwise. A mismatch throws ClassCastException.
        switch (i) {
            case 0:
                return CameraScreenKt.recomposeActionButton((Function0) this.payload, this.flags, composer, intValue);
            case 1:
                return ComponentsKt.recomposeHint((String) this.payload, this.flags, composer, intValue);
            case 2:
                return GalleryScreenKt.recomposeMediaItem((MediaItem) this.payload, this.flags, composer, intValue);
            default:
                return ThemeKt.recomposeTheme((Function2) this.payload, this.flags, composer, intValue);
        }
    }
}
