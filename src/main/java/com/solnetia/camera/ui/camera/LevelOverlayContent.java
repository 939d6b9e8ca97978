/*
 * Captures a CameraEngine, a packed long, a Modifier and two ints for one of two ViewfinderKt calls,
 * and makes that call when invoke() receives its two arguments. Both branches pass the same values
 * in the same order, with the converted arguments last; only the target method differs.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.solnetia.camera.camera.CameraEngine;
import kotlin.jvm.functions.Function2;

public final class LevelOverlayContent implements Function2 {
    // Selects which call invoke() makes.
    public final int variant;
    public final CameraEngine engine;
    public final long packedValue;
    public final Modifier modifier;
    public final int flags;
    public final int defaultFlags;

    /**
     * variant is the last parameter; 0 selects recomposeLevelOverlayAgain, and any other value
     * selects recomposeLevelOverlay.
     */
    public LevelOverlayContent(CameraEngine engine, long packedValue, Modifier modifier, int flags, int defaultFlags, int variant) {
        this.variant = variant;
        this.engine = engine;
        this.packedValue = packedValue;
        this.modifier = modifier;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    Modifier modifier = this.modifier;
                    int flags = this.flags;
                    // Variant 0 calls the Again method, so the numbering does not follow the
                    // method names.
                    return ViewfinderKt.recomposeLevelOverlayAgain(this.engine, this.packedValue, modifier, flags, this.defaultFlags, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    Modifier modifier = this.modifier;
                    int flags = this.flags;
                    // Any variant other than 0, negative values included, takes this branch.
                    return ViewfinderKt.recomposeLevelOverlay(this.engine, this.packedValue, modifier, flags, this.defaultFlags, composer, intValue);
                }
        }
    }
}
