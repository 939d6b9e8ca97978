/*
 * A two-argument recompose callback with two constructors. Each constructor fixes kind, and
 * thereby which ComponentsKt function receives the captured text, label, icon, onClick, index and
 * flags.
 */
package com.solnetia.camera.ui.common;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComponentsContentLambda implements Function2 {
    // selects which target invoke forwards to
    public final int kind;
    public final String text;
    /**
     * Typed Object because it holds a String for kind 1 and an Modifier for kind 0; invoke casts it
     * back according to kind.
     */
    public final Object label;
    public final n1.e_2 icon;
    public final int index;
    public final int flags;
    public final Function onClick;

    /**
     * Sets kind 1, where label is a String and onClick an Function0; this parameter order puts label
     * before icon, unlike the other constructor.
     */
    public ComponentsContentLambda(String text, String label, n1.e_2 icon, Function0 onClick, int index, int flags) {
        kind = 1; this.text = text; this.label = label; this.icon = icon; this.onClick = onClick; this.index = index; this.flags = flags;
    }

    /**
     * Sets kind 0, where label is an Modifier and onClick an Function2.
     */
    public ComponentsContentLambda(String text, n1.e_2 icon, Modifier label, Function2 onClick, int index, int flags) {
        kind = 0; this.text = text; this.icon = icon; this.label = label; this.onClick = onClick; this.index = index; this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int index = this.index, flags = this.flags;
                return ComponentsKt.sectionUpdate(text, icon, (Modifier) label, (Function2) onClick, index, flags, composer, changed);
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int index = this.index, flags = this.flags;
                return ComponentsKt.navRowUpdate(text, (String) label, icon, (Function0) onClick, index, flags, composer, changed);
            }
        }
    }
}
