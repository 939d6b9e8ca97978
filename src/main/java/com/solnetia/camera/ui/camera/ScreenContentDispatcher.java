/*
 * Holds a target, a content object and flags for one of three screen-level calls, and makes that
 * call when invoke() receives its two arguments. Variant 0 passes a CameraEngine to
 * CameraScreenKt.showCameraScreen, 1 passes a Function1 and an Function0 to
 * GalleryScreenKt.recomposeGalleryScreen, and 2 passes a SeaGlassStyle to
 * SeaGlassKt.updateProvideSeaGlass. The incoming arguments are converted once, before the branch.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.Composer;
import com.solnetia.camera.camera.CameraEngine;
import com.solnetia.camera.ui.gallery.GalleryScreenKt;
import com.solnetia.camera.ui.glass.SeaGlassKt;
import com.solnetia.camera.ui.glass.SeaGlassStyle;

import kotlin.jvm.functions.Function0;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentDispatcher implements Function2 {
    // Selects which call invoke() makes.
    public final int variant;
    public final Object target;
    /**
     * Typed Function so it can hold a Function1 for variants 0 and 1 or a Function2 for the default
     * branch.
     */
    public final Function content;
    public final int flags;

    /**
     * Callers choose variant here and are expected to use 0 or 2, because the second constructor
     * covers variant 1.
     */
    public ScreenContentDispatcher(Object target, Function content, int flags, int variant) {
        this.variant = variant;
        this.target = target;
        this.content = content;
        this.flags = flags;
    }

    public ScreenContentDispatcher(Function1 callback, Function0 action, int flags) {
        this.variant = 1;
        // The callback goes into content and the action into target, so invoke() reads them back
        // crosswise for variant 1.
        this.content = callback;
        this.target = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                {
                    Function1 callback = (Function1) this.content;
                    int flags = this.flags;
                    return CameraScreenKt.showCameraScreen((CameraEngine) this.target, callback, flags, composer, intValue);
                }
            case 1:
                {
                    Function0 action = (Function0) this.target;
                    int flags = this.flags;
                    // The Function1 from content goes out first and the Function0 from target second, which
                    // restores the second constructor's order.
                    return GalleryScreenKt.recomposeGalleryScreen((Function1) this.content, action, flags, composer, intValue);
                }
            default:
                {
                    Function2 content = (Function2) this.content;
                    int flags = this.flags;
                    return SeaGlassKt.updateProvideSeaGlass((SeaGlassStyle) this.target, content, flags, composer, intValue);
                }
        }
    }
}
