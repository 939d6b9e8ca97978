/*
 * Supplies fixed composable content labelled "Reset": a callback that takes a composer and a
 * change mask, returns early when the mask test and B() both allow skipping, and otherwise makes a
 * single q0_2.a call.
 */
package com.solnetia.camera.ui.editor;

import M0.q0_2;

import androidx.compose.runtime.Composer;
import P0.r_2;

import f4.o_2;

import app.subscribe.t_2;

import kotlin.jvm.functions.Function2;

import y.c_2;

final class ComposableSingletons$EditorScreenKt$2 implements Function2 {
    public static final ComposableSingletons$EditorScreenKt$2 INSTANCE = new ComposableSingletons$EditorScreenKt$2();

    @Override // Function2
    public Object invoke(Object composer, Object changed) {
        // Both arguments arrive untyped, so a non-Number change value throws ClassCastException
        // before any drawing happens.
        invoke((Composer) composer, ((Number) changed).intValue());
        return o_2.a;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((i & 3) == 2) {
            r_2 composerImpl = (r_2) composer;
            if (composerImpl.B()) {
                composerImpl.P();
                return;
            }
        }
        // The values 3120 and 4 go to q0_2.a unchanged.
        q0_2.a(c_2.r(), "Reset", null, t_2.c, composer, 3120, 4);
    }

    public ComposableSingletons$EditorScreenKt$2() {}
}
