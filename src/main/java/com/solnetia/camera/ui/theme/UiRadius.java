/*
 * Provides five corner radii read through the single INSTANCE, growing from xs 8 through s 12, m
 * 16 and l 20 up to xl 28.
 */
package com.solnetia.camera.ui.theme;

public final class UiRadius {

    public static final int $stable = 0;
    public static final UiRadius INSTANCE = new UiRadius();
    /**
     * DesignSpecKt builds its shapes from all five of these values, so a change here alters those
     * shapes as well.
     */
    private static final float xs = 8;

    private static final float s = 12;
    private static final float m = 16;
    private static final float l = 20;
    private static final float xl = 28;

    private UiRadius() {
    }

    public final float getL_D9Ej5fM() { return l; }
    public final float getM_D9Ej5fM() { return m; }
    public final float getS_D9Ej5fM() { return s; }
    public final float getXl_D9Ej5fM() { return xl; }
    public final float getXs_D9Ej5fM() { return xs; }
}
