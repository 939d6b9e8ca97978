/*
 * Names the three editor tabs and exposes them through one entries object built once.
 */
package com.solnetia.camera.ui.editor;

import g4.x_2;

import n4.a_2;

enum Tab {
    Looks,
    Adjust,
    Crop;

    private static final a_2 $ENTRIES = x_2.r(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
