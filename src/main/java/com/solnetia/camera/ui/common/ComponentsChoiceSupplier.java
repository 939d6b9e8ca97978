/*
 * A zero-argument callback that calls selectOption with onSelect and the captured value for kind
 * 0, or notifySliderChange with the value cast to MutableFloatState for any other kind.
 */
package com.solnetia.camera.ui.common;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComponentsChoiceSupplier implements Function0 {
    // selects which target invoke forwards to
    public final int kind;
    public final Function1 onSelect;
    public final Object value;

    /**
     * The parameter order is kind, value, onSelect; for any kind but 0, value must be a MutableFloatState or
     * invoke throws ClassCastException.
     */
    public ComponentsChoiceSupplier(int kind, Object value, Function1 onSelect) {
        this.kind = kind; this.onSelect = onSelect; this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ComponentsKt$Choice$1$1.selectOption(onSelect, value);
            default: return ComponentsKt.notifySliderChange(onSelect, (MutableFloatState) value);
        }
    }
}
