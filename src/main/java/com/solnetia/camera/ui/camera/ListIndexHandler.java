/*
 * Captures a list and, given an Integer index, forwards both to one of four ControlsKt index
 * helpers chosen by id.
 */
package com.solnetia.camera.ui.camera;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListIndexHandler implements Function1 {
    public final ArrayList $list;
    /** Selects which target the callback forwards to. */
    public final int $id;

    public ListIndexHandler(int id, ArrayList list) {
        this.$id = id;
        this.$list = list;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is unboxed before the switch, so every case needs a non-null Integer; a
        // null argument throws here whatever the id.
        int intValue = (Integer) arg;
        ArrayList arrayList = this.$list;
        switch (this.$id) {
            case 0:
                return ControlsKt.selectIndex(intValue, arrayList);
            case 1:
                return ControlsKt.pickIndex(intValue, arrayList);
            case 2:
                return ControlsKt.chooseIndex(intValue, arrayList);
            default:
                return ControlsKt.applyIndex(intValue, arrayList);
        }
    }
}
