/*
 * Defers building the media grid until a v_2 value arrives, then hands it the captured items,
 * media list, reference time, click handler and selection.
 */
package com.solnetia.camera.ui.gallery;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import x0.v_2;

public final class GalleryFilterCallback implements Function1 {
    public final ArrayList items;
    public final List media;
    /**
     * Final and captured once, so every grid build from this instance uses the same reference
     * time.
     */
    public final long referenceTime;
    public final Function1 onItemClick;
    public final Set selection;

    public GalleryFilterCallback(ArrayList items, List media, long referenceTime, Function1 onItemClick, Set selection) {
        this.items = items;
        this.media = media;
        this.referenceTime = referenceTime;
        this.onItemClick = onItemClick;
        this.selection = selection;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        return GalleryScreenKt.buildMediaGrid(this.items, this.media, this.referenceTime, this.onItemClick, this.selection, (v_2) value);
    }
}
