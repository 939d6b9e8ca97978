/*
 * Zero-argument action that applies a captured FilterSpec to a captured MutableState holder through one of
 * three SettingsScreen functions chosen by $kind.
 */
package com.solnetia.camera.ui.settings;

import androidx.compose.runtime.MutableState;

import com.solnetia.camera.data.FilterSpec;
import kotlin.jvm.functions.Function0;

public final class FilterSpecAction implements Function0 {
    public final int $kind;
    public final FilterSpec $spec;
    public final MutableState $state;

    public FilterSpecAction(FilterSpec filterSpec, MutableState state, int n) {
        this.$kind = n;
        this.$spec = filterSpec;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                return SettingsScreenKt$FilterEditor$3$1$3.selectAsCustomFilter(this.$state, this.$spec);
            }
            case 1: {
                return SettingsScreenKt$LooksPage$2.selectFilterFromRow(this.$state, this.$spec);
            }
        }
        // $kind 0 and 1 return early, and every other value takes the editing path.
        return SettingsScreenKt$LooksPage$2.selectFilterForEditing(this.$state, this.$spec);
    }
}
