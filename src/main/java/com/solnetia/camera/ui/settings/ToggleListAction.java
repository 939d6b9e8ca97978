/*
 * Zero-argument action that moves the item at $index within the captured list, passing the list
 * and the change callback to moveUp or moveDown.
 */
package com.solnetia.camera.ui.settings;

import java.util.List;

public final class ToggleListAction implements t4.a_2 {
    public final int $kind;
    public final List $items;
    public final int $index;
    public final t4.c_2 $onChange;

    /**
     * The two overloads differ only in argument order: (index, callback, list) sets $kind 0 for
     * moveUp, and (index, list, callback) sets $kind 1 for moveDown.
     */
    public ToggleListAction(int n, t4.c_2 function1, List list) {
        this.$kind = 0;
        this.$index = n;
        this.$onChange = function1;
        this.$items = list;
    }

    public ToggleListAction(int n, List list, t4.c_2 function1) {
        this.$kind = 1;
        this.$index = n;
        this.$items = list;
        this.$onChange = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                return SettingsScreenKt$ToggleListEditor$1.moveUp(this.$index, this.$items, this.$onChange);
            }
        }
        return SettingsScreenKt$ToggleListEditor$1.moveDown(this.$index, this.$items, this.$onChange);
    }
}
