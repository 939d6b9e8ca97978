/*
 * Maps a ControlSettings through one of two functions that take the captured Mode: $kind 0 calls
 * withPinnedMode and any other value calls withModeToggled.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.ControlSettings;
import com.solnetia.camera.data.Mode;
import kotlin.jvm.functions.Function1;

public final class ModeSettingsUpdater implements Function1 {
    public final int $kind;
    public final Mode $mode;

    public ModeSettingsUpdater(int n, Mode mode) {
        this.$kind = n;
        this.$mode = mode;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$kind) {
            case 0: {
                return SettingsScreenKt$ModesPage$1.withPinnedMode(this.$mode, (ControlSettings)object);
            }
        }
        // The argument is cast to ControlSettings first, so any other type fails with
        // ClassCastException.
        return SettingsScreenKt$ModesPage$1$2.withModeToggled(this.$mode, (ControlSettings)object);
    }
}
