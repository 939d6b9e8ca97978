/*
 * Zero-argument action for one QuickToggle in a list: $kind 0 calls removeToggle and any other
 * value calls onToggleClick, and both receive the callback, the list and the toggle.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.QuickToggle;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QuickToggleAction implements Function0 {
    public final int $kind;
    public final Function1 $onChange;
    public final List $items;
    public final QuickToggle $toggle;

    /**
     * The int comes last here and becomes $kind; the other three values are stored as passed.
     */
    public QuickToggleAction(Function1 function1, List list, QuickToggle quickToggle, int n) {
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
