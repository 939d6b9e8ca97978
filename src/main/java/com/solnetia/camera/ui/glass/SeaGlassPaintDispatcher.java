/*
 * Keeps every parameter of the glass surface call and, when invoked with an Composer and an int,
 * replays them into either restartGlassSurface or updateGlassSurface. This gives both paths
 * identical inputs, with only the composer and the int argument taken fresh on each call.
 */
package com.solnetia.camera.ui.glass;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.subscribe.U_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

// Restart lambda for the glass surface; $kind selects which body runs.
public final class SeaGlassPaintDispatcher implements Function2 {
    public final int $kind;
    public final U_2 $shape;
    public final long $color1;
    public final long $color2;
    public final Function2 $content;
    public final int $default;
    public final float $contentPadding;
    public final float $borderWidth;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final int $changed;

    /**
     * Positional mapping: the first long goes to $color1 and the second to $color2; the first
     * float goes to $contentPadding and the second to $borderWidth; n goes to $changed, n2 to
     * $default, and the last int n3 to $kind.
     */
    public SeaGlassPaintDispatcher(Modifier modifier, U_2 shape, long l, long l2, float f, float f2, Function0 function0, Function2 function2, int n, int n2, int n3) {
        this.$kind = n3;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$color1 = l;
        this.$color2 = l2;
        this.$contentPadding = f;
        this.$borderWidth = f2;
        this.$onClick = function0;
        this.$content = function2;
        this.$changed = n;
        this.$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Although default is written first, it handles every $kind except 0; case 0 is empty and
        // falls out of the switch to the restartGlassSurface call below.
        switch (this.$kind) {
            default: {
                Composer composer = (Composer)object;
                // Unboxing throws NullPointerException if the second argument is null.
                int n = ((Integer)object2).intValue();
                int n2 = this.$changed;
                int n3 = this.$default;
                return SeaGlassKt.updateGlassSurface(this.$modifier, this.$shape, this.$color1, this.$color2, this.$contentPadding, this.$borderWidth, this.$onClick, this.$content, n2, n3, composer, n);
            }
            case 0: 
        }
        Composer composer = (Composer)object;
        int n = ((Integer)object2).intValue();
        int n4 = this.$changed;
        int n5 = this.$default;
        return SeaGlassKt.restartGlassSurface(this.$modifier, this.$shape, this.$color1, this.$color2, this.$contentPadding, this.$borderWidth, this.$onClick, this.$content, n4, n5, composer, n);
    }
}
