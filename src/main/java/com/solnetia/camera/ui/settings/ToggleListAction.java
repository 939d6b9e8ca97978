/*
 * Zero-argument action that moves the item at $index within the captured list, passing the list
 * and the change callback to moveUp or moveDown.
 */
package com.solnetia.camera.ui.settings;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleListAction implements Function0 {
    public final int $kind;
    public final List $items;
    public final int $index;
    public final Function1 $onChange;

    /**
     * The two overloads differ only in argument order: (index, callback, list) sets $kind 0 for
     * moveUp, and (index, list, callback) sets $kind 1 for moveDown.
     */
    public ToggleListAction(int n, Function1 function1, List list) {
        this.$kind = 0;
        this.$index = n;
        this.$onChange = function1;
        this.$items = list;
    }

    public ToggleListAction(int n, List list, Function1 function1) {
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
