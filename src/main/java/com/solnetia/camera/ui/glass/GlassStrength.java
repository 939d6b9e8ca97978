/*
 * Fixed set of glass presets, each pairing a label with a tint factor and a blur amount in dp;
 * Subtle has the highest of both (0.84, 30) and Clear the lowest (0.52, 16).
 */
package com.solnetia.camera.ui.glass;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum GlassStrength {
    Subtle("Subtle", 0.84f, 30.0f),
    Standard("Standard", 0.7f, 24.0f),
    Clear("Clear", 0.52f, 16.0f);

    private final String label;
    private final float blurDp;
    private final float tint;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Parameters run label, tint, blur, unlike the field order, so Standard gets tint 0.7 and
     * blurDp 24.
     */
    GlassStrength(String label, float tint, float blurDp) {
        this.label = label;
        this.tint = tint;
        this.blurDp = blurDp;
    }

    public final String getLabel() {
        return this.label;
    }

    public final float getBlurDp() {
        return this.blurDp;
    }

    public final float getTint() {
        return this.tint;
    }

    public static EnumEntries getEntries() {
        return GlassStrength.ENTRIES;
    }
}
