/*
 * Bundles a payload, a MutableState state and a secondary object for a deferred call. The first
 * constructor serves indexes 0 and 1, where secondary is a MutableState. The second fixes index 2, where
 * secondary is an Function0 and payload is a Page. invoke casts payload per index, so index 0 requires a
 * String payload and index 1 a LumenSettings.
 */
package com.solnetia.camera.ui.settings;

import androidx.compose.runtime.MutableState;
import com.solnetia.camera.data.LumenSettings;
import kotlin.jvm.functions.Function0;

/** Captures the state and section needed by a page callback. */
public final class PayloadSupplier implements Function0 {

    public final int caseIndex;
    public final Object payload;
    public final MutableState state;
    public final Object secondary;

    public PayloadSupplier(Object payload, MutableState state, MutableState secondary, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.state = state;
        this.secondary = secondary;
    }

    public PayloadSupplier(Page payload, Function0 secondary, MutableState state) {
        this.caseIndex = 2;
        this.payload = payload;
        this.secondary = secondary;
        this.state = state;
    }

    @Override 
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: return SettingsScreenKt$BackupPage$3$2.resetCategory((String) this.payload, this.state, (MutableState) this.secondary);
            case 1: return SettingsScreenKt$PresetsPage$3.savePresetFromName((LumenSettings) this.payload, this.state, (MutableState) this.secondary);
            // Reached from the second constructor and from any index other than 0 or 1.
            default: return SettingsScreenKt$SettingsScreen$3.handleBack((Page) this.payload, (Function0) this.secondary, this.state);
        }
    }
}
