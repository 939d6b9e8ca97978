/*
 * Turns a no-argument call into one of six navigation actions on the stored activity. Kind 0 goes
 * back from the camera through MainActivity$onCreate$7$1; kinds 1 to 4 go through
 * MainActivity$onCreate$7$1$3 to request camera permission or to go back from the editor, settings
 * or gallery; kind 5 and any higher value go back from the viewer.
 */
package com.solnetia.camera;

import kotlin.jvm.functions.Function0;

// Shared task body; kind selects which wrapped call runs.
public final class MainActivityNavigation
        implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityNavigation(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                return MainActivity$onCreate$7$1.goBackFromCamera(activity);
            case 1:
                return MainActivity$onCreate$7$1$3.requestCameraPermission(activity);
            case 2:
                return MainActivity$onCreate$7$1$3.goBackFromEditor(activity);
            case 3:
                return MainActivity$onCreate$7$1$3.goBackFromSettings(activity);
            case 4:
                return MainActivity$onCreate$7$1$3.goBackFromGallery(activity);
            default:
                return MainActivity$onCreate$7$1$3.goBackFromViewer(activity);
        }
    }
}
