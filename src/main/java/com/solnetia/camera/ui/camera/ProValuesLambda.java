/*
 * Holds a float, and on invoke() applies it to a ProValues or LookSettings argument through one of
 * eight functions chosen by variant. The float always goes first and the cast argument second.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.LookSettings;
import com.solnetia.camera.data.ProValues;
import kotlin.jvm.functions.Function1;

public final class ProValuesLambda implements Function1 {
    // Selects which call invoke() makes.
    public final int variant;
    public final float amount;

    public ProValuesLambda(int variant, float amount) {
        this.variant = variant;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object input) {
        int i = this.variant;
        float f = this.amount;
        // Variants 0 to 3 expect ProValues, and 4 and above expect LookSettings; a mismatched
        // argument throws ClassCastException.
        switch (i) {
            case 0:
                // Only variant 0 calls CameraScreenKt; every other variant calls ControlsKt.
                return CameraScreenKt.applyProAmount(f, (ProValues) input);
            case 1:
                return ControlsKt.updateProValues(f, (ProValues) input);
            case 2:
                return ControlsKt.adjustProValues(f, (ProValues) input);
            case 3:
                return ControlsKt.changeProValues(f, (ProValues) input);
            case 4:
                return ControlsKt.updateLook(f, (LookSettings) input);
            case 5:
                return ControlsKt.adjustLook(f, (LookSettings) input);
            case 6:
                return ControlsKt.changeLook(f, (LookSettings) input);
            default:
                return ControlsKt.tuneLook(f, (LookSettings) input);
        }
    }
}
