/*
 * Names the three editor tabs and exposes them through one entries object built once.
 */
package com.solnetia.camera.ui.editor;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

enum Tab {
    Looks,
    Adjust,
    Crop;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
