/*
 * Holds one int and a variant number, and on invoke() passes that int to one of seven ControlsKt
 * handlers chosen by variant. The value is passed unchanged to every handler.
 */
package com.solnetia.camera.ui.camera;

import kotlin.jvm.functions.Function0;

public final class ControlsIntThunk implements Function0 {
    // Selects which call invoke() makes.
    public final int variant;
    public final int value;

    public ControlsIntThunk(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        int value = this.value;
        switch (i) {
            case 0:
                return ControlsKt.onOptionSelected(value);
            case 1:
                return ControlsKt.onOptionPicked(value);
            case 2:
                return ControlsKt.onOptionChosen(value);
            case 3:
                return ControlsKt.onOptionTapped(value);
            case 4:
                return ControlsKt.onOptionApplied(value);
            case 5:
                return ControlsKt.onOptionConfirmed(value);
            // Variant 6 goes here, and so does any value outside 0 to 5, negative numbers
            // included.
            default:
                return ControlsKt.onOptionSet(value);
        }
    }
}
