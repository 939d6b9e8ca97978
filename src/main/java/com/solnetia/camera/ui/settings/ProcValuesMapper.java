/*
 * Applies the captured Proc to a ProValues argument and returns that call's result. Index 0 calls
 * withNoiseReduction and every other index calls withSharpening.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.ProValues;
import com.solnetia.camera.data.Proc;
import kotlin.jvm.functions.Function1;

public final class ProcValuesMapper implements Function1 {

    public final int caseIndex;
    public final Proc proc;

    public ProcValuesMapper(Proc proc, int caseIndex) {
        this.caseIndex = caseIndex;
        this.proc = proc;
    }

    @Override 
    public final Object invoke(Object value) {
        // Both values are read before the switch, so the ProValues cast runs, and can throw,
        // whichever branch is taken.
        Proc proc = this.proc;
        ProValues values = (ProValues) value;
        switch (this.caseIndex) {
            case 0: return SettingsScreenKt$ExposurePage$5.withNoiseReduction(proc, values);
            default: return SettingsScreenKt$ExposurePage$5.withSharpening(proc, values);
        }
    }
}
