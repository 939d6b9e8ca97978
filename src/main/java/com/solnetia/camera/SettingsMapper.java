/*
 * Wraps eight mappings behind Function1 and stores nothing but kind. Kind 0 builds a content transform
 * from an AnimatedContentTransitionScope; kinds 1 to 4 move a LumenSettings to video or photo mode; 5 clears the filter in a
 * LookSettings; 6 resets ProValues. Kind 7 and any unlisted value both reach resetToPhotoMode.
 */
package com.solnetia.camera;

import com.solnetia.camera.data.LookSettings;
import com.solnetia.camera.data.LumenSettings;
import com.solnetia.camera.data.ProValues;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

// Shared mapping body; kind selects which wrapped call runs.
public final class SettingsMapper implements Function1 {
    public final int kind;

    public SettingsMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return MainActivity$onCreate$7$1.contentTransform((AnimatedContentTransitionScope) obj);
            case 1:
                return MainActivity.resetToVideoMode((LumenSettings) obj);
            case 2:
                return MainActivity.switchToVideoMode((LumenSettings) obj);
            case 3:
                return MainActivity.toPhotoMode((LumenSettings) obj);
            case 4:
                return MainActivity.toPhotoModeStill((LumenSettings) obj);
            case 5:
                return MainActivity.clearFilter((LookSettings) obj);
            case 6:
                return MainActivity.resetProValues((ProValues) obj);
            default:
                return MainActivity.resetToPhotoMode((LumenSettings) obj);
        }
    }
}
