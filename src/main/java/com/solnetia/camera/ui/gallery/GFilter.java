/*
 * Names the four gallery filters, each carrying its own display label; Favs carries "Favourites",
 * while the other three reuse their constant names.
 */
package com.solnetia.camera.ui.gallery;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum GFilter {
    All("All"),
    Photos("Photos"),
    Videos("Videos"),
    Favs("Favourites");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String label;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }

    GFilter(String str) {
        this.label = str;
    }
}
