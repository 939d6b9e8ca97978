/*
 * Stores two captured objects as Object and casts them only inside invoke. A mismatched case index
 * and argument pair therefore fails with ClassCastException at call time, not at construction.
 * Each index reads the two fields in its own roles: index 3, for example, treats secondArg as a
 * Context and firstArg as a LutRef.
 */
package com.solnetia.camera.ui.settings;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import com.solnetia.camera.data.LutRef;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Holds two captured values and passes them to the action chosen by the case index. */
public final class PairedActionSupplier implements Function0 {

    public final int caseIndex;
    public final Object secondArg;
    public final Object firstArg;

    /**
     * The first parameter fills secondArg and the last fills firstArg, with the case index between
     * them.
     */
    public PairedActionSupplier(Object secondArg, int caseIndex, Object firstArg) {
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Fixes the index at 4, so this form always runs resetNaming with both MutableState values.
     */
    public PairedActionSupplier(MutableState firstArg, MutableState secondArg) {
        this.caseIndex = 4;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override 
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: return SettingsScreenKt$BackupPage$2.selectConfirmCategory((MutableState) this.firstArg, (String) this.secondArg);
            case 1: return SettingsScreenKt$FilterEditor$1.saveCustomFilter((Function1) this.secondArg, (MutableState) this.firstArg);
            case 2: return SettingsScreenKt$Home$1.openPage((Function1) this.secondArg, (Page) this.firstArg);
            case 3: return SettingsScreenKt$LooksPage$3.deleteLut((Context) this.secondArg, (LutRef) this.firstArg);
            case 4: return SettingsScreenKt$PresetsPage$1.resetNaming((MutableState) this.firstArg, (MutableState) this.secondArg);
            // Any index other than 0 to 4 calls onSettingsBack with secondArg cast to Function0.
            default: return SettingsScreenKt.onSettingsBack((Function0) this.secondArg, (MutableState) this.firstArg);
        }
    }
}
