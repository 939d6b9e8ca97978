/*
 * Builds one RuntimeShader from LiquidGlass.AGSL on the first shared call and returns that same
 * object afterwards; a compile error escapes from the constructor.
 */
package com.solnetia.camera.ui.glass;

import android.graphics.RuntimeShader;

final class LiquidShader {

    private static RuntimeShader shader;
    public static final LiquidShader INSTANCE = new LiquidShader();

    private LiquidShader() {}

    /** Compiles the shader once and reuses it afterwards. */
    public final RuntimeShader shared() {
        RuntimeShader current = shader;
        if (current == null) {
            current = new RuntimeShader(LiquidGlass.AGSL);
            shader = current;
        }
        return current;
    }
}
