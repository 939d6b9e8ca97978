/*
 * A singleton two-argument body that either makes one q0_2.a call with fixed arguments or calls
 * P() on the composer instead; the bridge method always returns o_2.a.
 */
package com.solnetia.camera.ui.common;

import M0.q0_2;

import androidx.compose.runtime.Composer;
import P0.r_2;

import androidx.compose.foundation.layout.c_2;

import androidx.compose.ui.Modifier;

import f4.o_2;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ComponentsKt$1 implements Function2 {
    public static final ComposableSingletons$ComponentsKt$1 INSTANCE;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument may be any Number, since it is narrowed with intValue.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return o_2.a;
    }

    public final void invoke(Composer composer, int changed) {
        // skip when the arguments are unchanged and the composer allows skipping
        if ((changed & 3) != 2 || !((r_2) composer).B()) {
            q0_2.a(B4.i.k(), null, c_2.j(Modifier.Companion, 18), 0L, composer, 432, 8);
        } else {
            ((r_2) composer).P();
        }
    }

    public ComposableSingletons$ComponentsKt$1() {
    }

    static {
        INSTANCE = new ComposableSingletons$ComponentsKt$1();
    }
}
