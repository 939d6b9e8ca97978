/*
 * Defers one of three actions, each taking the captured h_2 value. Indexes 0 and 1 call the
 * BackupPage$1 export and pick methods, and any other index opens the LUT picker through
 * LooksPage$3.
 */
package com.solnetia.camera.ui.settings;

import app.support.h_2;
import kotlin.jvm.functions.Function0;

/** Runs a backup or looks page action with the captured value. */
public final class SourceValueSupplier implements Function0 {

    public final int caseIndex;
    public final h_2 source;

    /**
     * The source comes before the case index in this constructor.
     */
    public SourceValueSupplier(h_2 source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override 
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: return SettingsScreenKt$BackupPage$1.exportSettingsFile(this.source);
            case 1: return SettingsScreenKt$BackupPage$1.pickSettingsFile(this.source);
            default: return SettingsScreenKt$LooksPage$3.launchLutPicker(this.source);
        }
    }
}
