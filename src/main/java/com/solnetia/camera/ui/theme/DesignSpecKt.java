/*
 * Gathers shared design constants: a minimum touch size of 48, a minimum text size of 12, and one
 * V1 built once from the five UiRadius values in the order xs, s, m, l, xl (8, 12, 16, 20, 28),
 * each passed through e_2.a.
 */
package com.solnetia.camera.ui.theme;

import C0.e_2;

import M0.V1;

public final class DesignSpecKt {
    private static final float MinTouch = 48;

    public static final int MIN_TEXT_SP = 12;

    private static final V1 UiShapes;

    public static final float getMinTouch() { return MinTouch; }
    public static final V1 getUiShapes() { return UiShapes; }

    static {
        UiShapes = new V1(e_2.a(UiRadius.INSTANCE.getXs_D9Ej5fM()), e_2.a(UiRadius.INSTANCE.getS_D9Ej5fM()), e_2.a(UiRadius.INSTANCE.getM_D9Ej5fM()), e_2.a(UiRadius.INSTANCE.getL_D9Ej5fM()), e_2.a(UiRadius.INSTANCE.getXl_D9Ej5fM()));
    }
}
