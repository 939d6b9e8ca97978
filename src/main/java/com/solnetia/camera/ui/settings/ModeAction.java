/*
 * Zero-argument action on the captured Mode: $kind 0 calls pinMode, any other value calls
 * toggleMode, and the chosen call's result is returned.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.Mode;
import kotlin.jvm.functions.Function0;

public final class ModeAction implements Function0 {
    public final int $kind;
    public final Mode $mode;

    public ModeAction(int n, Mode mode) {
        this.$kind = n;
        this.$mode = mode;
    }

    @Override
    public final Object invoke() {
        // The default label is written first but still covers only nonzero kinds.
        switch (this.$kind) {
            default: {
                return SettingsScreenKt$ModesPage$1$2.toggleMode(this.$mode);
            }
            case 0: 
        }
        return SettingsScreenKt$ModesPage$1.pinMode(this.$mode);
    }
}
