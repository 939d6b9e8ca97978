/*
 * Two glass styles, each with a fixed display label; getEntries hands back one EnumEntries object made
 * from values() at class load.
 */
package com.solnetia.camera.ui.glass;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum GlassMode {
    Blur("Blur"),
    Liquid("Liquid Glass");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    GlassMode(String label) {
        this.label = label;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
