/*
 * Supplies three fixed icon sizes, 18, 24 and 32, through a single shared INSTANCE; the private
 * constructor keeps any other instance from being made.
 */
package com.solnetia.camera.ui.theme;

public final class UiIcon {

    public static final int $stable = 0;
    public static final UiIcon INSTANCE = new UiIcon();
    private static final float small = 18;

    private static final float normal = 24;
    private static final float large = 32;

    private UiIcon() {
    }

    public final float getLarge_D9Ej5fM() { return large; }
    public final float getNormal_D9Ej5fM() { return normal; }
    public final float getSmall_D9Ej5fM() { return small; }
}
