/*
 * Routes a one-argument callback from the holiday settings by selector. Selectors 0 and 1 treat
 * defaultValue as a Context and the argument as a Boolean, calling setIconEnabled or setAnimation.
 * Any other selector treats defaultValue as F_2 and the argument as k1.c_2 for drawSparkle.
 */
package com.solnetia.camera.ui.theme;

import android.content.Context;

import p0.F_2;
import kotlin.jvm.functions.Function1;

public final class XmasSettingsDispatch implements Function1 {
    public final int selector; public final Object defaultValue;

    public XmasSettingsDispatch(final int selector, final Object defaultValue) {
        this.selector = selector;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke(final Object boolVal) {
        switch (this.selector) {
            case 0: { final boolean v = (boolean)boolVal; return ChristmasKitKt$XmasSettingsSection$1.setIconEnabled((Context)defaultValue, v); }
            case 1: { final boolean v = (boolean)boolVal; return ChristmasKitKt$XmasSettingsSection$1.setAnimation((Context)defaultValue, v); }
            default: return ChristmasKitKt$xmasSparkle$1.drawSparkle((F_2)defaultValue, (k1.c_2)boolVal);
        }
    }
}
