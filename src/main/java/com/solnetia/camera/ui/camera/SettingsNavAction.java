/*
 * A zero-argument callback that passes its captured c_2 to openSettings when kind is 0, and to
 * CameraScreenKt.navigateToSettings otherwise.
 */
package com.solnetia.camera.ui.camera;

import t4.a_2;
import t4.c_2;

public final class SettingsNavAction implements a_2 {
    // selects which target invoke forwards to
    public final int kind;
    public final c_2 state;

    /**
     * Kind comes first in this parameter list, unlike the other kind-dispatch classes, which take
     * it last.
     */
    public SettingsNavAction(int kind, c_2 state) {
        this.kind = kind; this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind; c_2 navigate = this.state;
        switch (kind) {
            case 0: return CameraScreenKt$CameraScreen$6.openSettings(navigate);
            default: return CameraScreenKt.navigateToSettings(navigate);
        }
    }
}
