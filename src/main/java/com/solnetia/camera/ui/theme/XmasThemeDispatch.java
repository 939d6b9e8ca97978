/*
 * Forwards a two-argument call to one of two holiday layer entries chosen by selector: 0 goes to
 * lightsLayerEntry and any other value to snowLayerEntry. The first argument is cast to Composer and
 * the second to int. Both entries also receive the stored modifier and changed mask
 * unchanged.
 */
package com.solnetia.camera.ui.theme;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class XmasThemeDispatch implements Function2 {
    public final int selector; public final Modifier modifier; public final int changed;

    public XmasThemeDispatch(final Modifier modifier, final int changed, final int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        switch (this.selector) {
            case 0: { final Composer composer = (Composer)composerArg; final int flags = (int)flagsArg; return ChristmasKitKt.lightsLayerEntry(modifier, changed, composer, flags); }
            default: { final Composer composer = (Composer)composerArg; final int flags = (int)flagsArg; return ChristmasKitKt.snowLayerEntry(modifier, changed, composer, flags); }
        }
    }
}
