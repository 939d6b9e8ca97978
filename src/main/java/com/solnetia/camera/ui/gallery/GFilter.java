/*
 * Names the four gallery filters, each carrying its own display label; Favs carries "Favourites",
 * while the other three reuse their constant names.
 */
package com.solnetia.camera.ui.gallery;

import g4.x_2;

enum GFilter {
    All("All"),
    Photos("Photos"),
    Videos("Videos"),
    Favs("Favourites");

    private static final n4.a_2 $ENTRIES = x_2.r(values());

    private final String label;

    public static n4.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }

    GFilter(String str) {
        this.label = str;
    }
}
