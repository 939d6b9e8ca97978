/*
 * Wraps one MutableState state holder and, when invoked, passes it to one of six page actions picked by
 * the case index. The holder is the only argument, so the indexes differ only in which call
 * receives it.
 */
package com.solnetia.camera.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/** Captures the settings state holder for deferred page actions. */
public final class StateSupplier implements Function0 {

    public final int caseIndex;
    public final MutableState state;

    public StateSupplier(int caseIndex, MutableState state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override 
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: return SettingsScreenKt$BackupPage$3$3.dismissConfirm(this.state);
            case 1: return SettingsScreenKt$LooksPage$2.createCustomFilter(this.state);
            case 2: return SettingsScreenKt$PresetsPage$4.closeNaming(this.state);
            case 3: return SettingsScreenKt.clearPresetSelection(this.state);
            case 4: return SettingsScreenKt.clearLookSelection(this.state);
            // Indexes 5 and above, and negative indexes, all clear the backup message.
            default: return SettingsScreenKt.clearBackupMessage(this.state);
        }
    }
}
