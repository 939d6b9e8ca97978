/*
 * Holds shared animation timings, FAST 150, NORMAL 250 and SLOW 400, plus one easing object that
 * the static block builds from the values 0.2, 0, 0 and 1 and that getEasing returns every time.
 */
package com.solnetia.camera.ui.theme;

import androidx.compose.animation.core.CubicBezierEasing;

public final class UiMotion {

    public static final int $stable = 0;
    public static final UiMotion INSTANCE = new UiMotion();
    public static final int NORMAL = 250;

    public static final int FAST = 150;
    public static final int SLOW = 400;
    private static final CubicBezierEasing easing;

    private UiMotion() {
    }

    public final CubicBezierEasing getEasing() { return easing; }

    static {
        easing = new CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f);
    }
}
