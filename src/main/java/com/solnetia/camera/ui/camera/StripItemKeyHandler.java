/*
 * Produces item keys for two kinds of element. Given an Integer and an element, it returns
 * modeItemKey for a Mode (id 0) or filterItemKey for a FilterSpec (any other id).
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.FilterSpec;
import com.solnetia.camera.data.Mode;

import kotlin.jvm.functions.Function2;

public final class StripItemKeyHandler implements Function2 {
    /** Selects which target the callback forwards to. */
    public final int $id;

    public StripItemKeyHandler(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.$id) {
            case 0:
                return ControlsKt.modeItemKey((Integer) first, (Mode) second);
            default:
                return ControlsKt.filterItemKey((Integer) first, (FilterSpec) second);
        }
    }
}
