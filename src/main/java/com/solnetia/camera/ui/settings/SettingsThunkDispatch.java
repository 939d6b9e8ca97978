/*
 * Holds a long and a MutableState and, when invoked with no argument, hands both to one of two
 * filter-editor handlers chosen by selector: 0 runs setShadowTint and any other value runs
 * setEffectType.
 */
package com.solnetia.camera.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SettingsThunkDispatch implements Function0 {
    public final int selector; public final long lifecycle;
    public final MutableState isPureCode;

    /**
     * Arguments arrive as lifecycle, isPureCode, selector, which is not the field order, so
     * callers must pass the selector last.
     */
    public SettingsThunkDispatch(final long lifecycle, final MutableState isPureCode, final int selector) {
        this.selector = selector;
        this.lifecycle = lifecycle;
        this.isPureCode = isPureCode;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: { return SettingsScreenKt$FilterEditor$3.setShadowTint(lifecycle, isPureCode); }
            default: return SettingsScreenKt$FilterEditor$3.setEffectType(lifecycle, isPureCode);
        }
    }
}
