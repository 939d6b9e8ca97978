/*
 * Stores the arguments for one of two CameraScreenKt calls and makes that call when invoke()
 * receives its two arguments. Each constructor fixes variant, so variant also tells which types
 * are stored. Variant 0 holds an n1.e_2, a String and an Function0, and goes to recomposeLabeledItem.
 * Variant 1 holds a List, a Skin and a Function2, and goes to showControlsRow. The shared fields are
 * typed loosely so that one class can carry both sets.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Function;
import kotlin.jvm.functions.Function2;

public final class CameraContentLambda implements Function2 {
    // Selects which call invoke() makes.
    public final int variant;
    public final long packedValue;
    public final Object first;
    public final Object second;
    /**
     * Typed Function so it can hold either the Function0 from the first constructor or the Function2 from the
     * second; invoke() casts it back to the type that matches variant.
     */
    public final Function content;
    public final int flags;
    public final float floatValue;

    public CameraContentLambda(n1.e_2 target, String label, float floatValue, long packedValue, Function0 action, int flags) {
        // Variant is set only here and in the second constructor, so the casts in invoke() line up
        // with the types each constructor stored.
        this.variant = 0;
        this.packedValue = packedValue;
        this.first = target;
        this.second = label;
        this.content = action;
        this.flags = flags;
        this.floatValue = floatValue;
    }

    public CameraContentLambda(List items, Skin skin, long packedValue, float floatValue, Function2 content, int flags) {
        this.variant = 1;
        this.first = items;
        this.second = skin;
        this.packedValue = packedValue;
        this.floatValue = floatValue;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // changedArg must be a non-null Integer: null throws NullPointerException when
                    // unboxed, and any other type throws ClassCastException.
                    int intValue = ((Integer) changedArg).intValue();
                    Function0 action = (Function0) this.content;
                    int i = this.flags;
                    return CameraScreenKt.recomposeLabeledItem((n1.e_2) this.first, (String) this.second, this.floatValue, this.packedValue, action, i, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    Function2 content = (Function2) this.content;
                    int i = this.flags;
                    // Values go out in the second constructor's order, with packedValue before
                    // floatValue, which is the reverse of the variant 0 call.
                    return CameraScreenKt.showControlsRow((List) this.first, (Skin) this.second, this.packedValue, this.floatValue, content, i, composer, intValue);
                }
        }
    }
}
