/*
 * Routes a one-argument callback from the holiday settings by selector. Selectors 0 and 1 treat
 * target as a Context and the argument as a Boolean, calling setIconEnabled or setAnimation.
 * Any other selector treats target as F_2 and the argument as k1.c_2 for drawSparkle.
 */
package com.solnetia.camera.ui.theme;

import android.content.Context;

import p0.F_2;
import kotlin.jvm.functions.Function1;

public final class XmasSettingsDispatch implements Function1 {
    public final int selector; public final Object target;

    public XmasSettingsDispatch(final int selector, final Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (this.selector) {
            case 0: { final boolean v = (boolean)value; return ChristmasKitKt$XmasSettingsSection$1.setIconEnabled((Context)target, v); }
            case 1: { final boolean v = (boolean)value; return ChristmasKitKt$XmasSettingsSection$1.setAnimation((Context)target, v); }
            default: return ChristmasKitKt$xmasSparkle$1.drawSparkle((F_2)target, (k1.c_2)value);
        }
    }
}
