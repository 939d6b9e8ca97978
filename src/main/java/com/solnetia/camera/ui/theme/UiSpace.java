/*
 * Provides six spacing steps through the single INSTANCE: xs 4, s 8, m 12 and l 16 each rise by 4,
 * then xl 24 and xxl 32 rise by 8.
 */
package com.solnetia.camera.ui.theme;

public final class UiSpace {

    public static final int $stable = 0;
    public static final UiSpace INSTANCE = new UiSpace();
    private static final float xs = 4;

    private static final float s = 8;
    private static final float m = 12;
    private static final float l = 16;
    private static final float xl = 24;
    private static final float xxl = 32;

    private UiSpace() {
    }

    public final float getL_D9Ej5fM() { return l; }
    public final float getM_D9Ej5fM() { return m; }
    public final float getS_D9Ej5fM() { return s; }
    public final float getXl_D9Ej5fM() { return xl; }
    public final float getXs_D9Ej5fM() { return xs; }
    public final float getXxl_D9Ej5fM() { return xxl; }
}
