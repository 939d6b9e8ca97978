/*
 * Zero-argument action for one QuickToggle in a list: $kind 0 calls removeToggle and any other
 * value calls onToggleClick, and both receive the callback, the list and the toggle.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.QuickToggle;

import java.util.List;

public final class QuickToggleAction implements t4.a_2 {
    public final int $kind;
    public final t4.c_2 $onChange;
    public final List $items;
    public final QuickToggle $toggle;

    /**
     * The int comes last here and becomes $kind; the other three values are stored as passed.
     */
    public QuickToggleAction(t4.c_2 function1, List list, QuickToggle quickToggle, int n) {
        this.$kind = n;
        this.$onChange = function1;
        this.$items = list;
        this.$toggle = quickToggle;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                return SettingsScreenKt$ToggleListEditor$1.removeToggle(this.$onChange, this.$items, this.$toggle);
            }
        }
        return SettingsScreenKt$ToggleListEditor$1$2.onToggleClick(this.$onChange, this.$items, this.$toggle);
    }
}
