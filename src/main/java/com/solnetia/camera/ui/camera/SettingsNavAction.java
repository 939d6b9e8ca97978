/*
 * A zero-argument callback that passes its captured Function1 to openSettings when kind is 0, and to
 * CameraScreenKt.navigateToSettings otherwise.
 */
package com.solnetia.camera.ui.camera;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsNavAction implements Function0 {
    // selects which target invoke forwards to
    public final int kind;
    public final Function1 state;

    /**
     * Kind comes first in this parameter list, unlike the other kind-dispatch classes, which take
     * it last.
     */
    public SettingsNavAction(int kind, Function1 state) {
        this.kind = kind; this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind; Function1 navigate = this.state;
        switch (kind) {
            case 0: return CameraScreenKt$CameraScreen$6.openSettings(navigate);
            default: return CameraScreenKt.navigateToSettings(navigate);
        }
    }
}
