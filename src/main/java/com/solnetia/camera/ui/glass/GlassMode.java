/*
 * Two glass styles, each with a fixed display label; getEntries hands back one a_2 object made
 * from values() at class load.
 */
package com.solnetia.camera.ui.glass;

import Q0.G_2;
import o4.a_2;

public enum GlassMode {
    Blur("Blur"),
    Liquid("Liquid Glass");

    private static final a_2 $ENTRIES = G_2.y(values());
    private final String label;

    GlassMode(String label) {
        this.label = label;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
