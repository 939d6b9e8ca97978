/*
 * Routes a two-argument call to one of three bodies, passing the captured $changed plus the
 * Composer and int arguments through unchanged and returning whatever the chosen body returns.
 */
package com.solnetia.camera.ui.glass;

import androidx.compose.runtime.Composer;

import com.solnetia.camera.widget.WidgetsKt;

import kotlin.jvm.functions.Function2;

// Two-argument lambda whose body is selected by $kind.
public final class GlassBinaryDispatcher implements Function2 {
    public final int $kind;
    public final int $changed;

    /**
     * The first argument becomes $changed and the second becomes $kind, the reverse of the
     * field order.
     */
    public GlassBinaryDispatcher(int n, int n2) {
        this.$kind = n2;
        this.$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.$kind;
        Composer composer = (Composer)object;
        int n2 = (Integer)object2;
        int n3 = this.$changed;
        switch (n) {
            case 0: {
                return SeaGlassKt.updateGlassDialogWindow(n3, composer, n2);
            }
            case 1: {
                return SeaGlassKt.restartGlassDialogWindow(n3, composer, n2);
            }
        }
        // Every $kind other than 0 or 1 ends up here.
        return WidgetsKt.quickModesEntry(n3, composer, n2);
    }
}
