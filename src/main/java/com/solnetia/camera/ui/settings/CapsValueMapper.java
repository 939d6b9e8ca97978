/*
 * Builds a label from the captured Caps and the value passed to invoke. Index 0 unboxes a Float
 * for the EV label, and any other index unboxes an Integer for the megapixel label.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.camera.Caps;
import kotlin.jvm.functions.Function1;

public final class CapsValueMapper implements Function1 {

    public final int caseIndex;
    public final Caps caps;

    public CapsValueMapper(Caps caps, int caseIndex) {
        this.caseIndex = caseIndex;
        this.caps = caps;
    }

    @Override 
    public final Object invoke(Object copy) {
        switch (this.caseIndex) {
            case 0: {
                // Unboxing throws NullPointerException on a null argument and ClassCastException
                // on any other type.
                float ev = ((Float) copy).floatValue();
                return SettingsScreenKt$ExposurePage$3.evLabel(this.caps, ev);
            }
            default: {
                int megapixels = ((Integer) copy).intValue();
                return SettingsScreenKt$PhotoPage$1.megapixelLabel(this.caps, megapixels);
            }
        }
    }
}
