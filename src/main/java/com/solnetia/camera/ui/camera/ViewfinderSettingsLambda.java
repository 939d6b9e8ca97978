/*
 * Captures a CameraEngine, a String, one extra object and two ints for one of three calls, and
 * makes that call when invoke() receives its two arguments. Variants 0 and 1 read extra as a
 * Modifier and go to ViewfinderKt.recomposeReadoutOverlay or recomposeReadoutOverlayAgain. Any other
 * value reads extra as an Function0 and goes to SettingsScreenKt.settingsScreen. Every branch passes
 * engine, label, extra, flags and defaultFlags in that order, then the converted incoming
 * arguments.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.solnetia.camera.camera.CameraEngine;
import com.solnetia.camera.ui.settings.SettingsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewfinderSettingsLambda implements Function2 {
    // Selects which call invoke() makes.
    public final int variant;
    public final CameraEngine engine;
    public final String label;
    /**
     * Holds a Modifier for variants 0 and 1 and an Function0 otherwise; it is typed Object so that either
     * fits.
     */
    public final Object extra;
    public final int flags;
    public final int defaultFlags;

    /**
     * Callers must pair variant with the right extra type: 0 or 1 with a Modifier, and anything else
     * with an Function0. A mismatch throws ClassCastException in invoke().
     */
    public ViewfinderSettingsLambda(CameraEngine engine, String label, Object extra, int flags, int defaultFlags, int variant) {
        this.variant = variant;
        this.engine = engine;
        this.label = label;
        this.extra = extra;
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
                    Modifier modifier = (Modifier) this.extra;
                    int flags = this.flags;
                    return ViewfinderKt.recomposeReadoutOverlay(this.engine, this.label, modifier, flags, this.defaultFlags, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    Modifier modifier = (Modifier) this.extra;
                    int flags = this.flags;
                    // Variant 1 calls the Again method; unlike LevelOverlayContent, 0 here calls the
                    // plain method.
                    return ViewfinderKt.recomposeReadoutOverlayAgain(this.engine, this.label, modifier, flags, this.defaultFlags, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    Function0 action = (Function0) this.extra;
                    int flags = this.flags;
                    // Every variant other than 0 or 1 reaches settingsScreen, so extra must be an
                    // Function0.
                    return SettingsScreenKt.settingsScreen(this.engine, this.label, action, flags, this.defaultFlags, composer, intValue);
                }
        }
    }
}
