/*
 * Lists the five pro-adjust parameters in a fixed order, each carrying the short label shown for
 * it, and builds $ENTRIES once from values() so that getEntries keeps that same order.
 */
package com.solnetia.camera.ui.camera;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/** Pro-adjust parameters with their display labels. */
public enum ProParam {
    Iso("ISO"), Shutter("Shutter"), Wb("WB"), Focus("Focus"), Ev("EV");

    private static final EnumEntries $ENTRIES;

    private final String label;
    public final String getLabel() {
        return this.label;
    }

    ProParam(String str) {
        this.label = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        ProParam[] values = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
