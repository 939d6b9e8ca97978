/*
 * Acts as a no-argument factory: each invoke calls one of seven ControlsKt creators of state
 * values, picked by id, and the callback itself holds nothing but the id. Ids 6 and above, and
 * negative ids, all create an index state.
 */
package com.solnetia.camera.ui.camera;

import kotlin.jvm.functions.Function0;

public final class ControlsValueCallable implements Function0 {
    /** Selects which target the callback forwards to. */
    public final int $id;

    public ControlsValueCallable(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return ControlsKt.newPanelState();
            case 1:
                return ControlsKt.newToggleState();
            case 2:
                return ControlsKt.newValueState();
            case 3:
                return ControlsKt.newSelectionState();
            case 4:
                return ControlsKt.newExpandedState();
            case 5:
                return ControlsKt.newTextState();
            default:
                return ControlsKt.newIndexState();
        }
    }
}
