/*
 * Maps a VideoSettings by combining it with the captured LogCurve. $kind 0 uses the withLogCurve
 * in SettingsScreenKt$PhotoPage$2, and any other value uses the one in
 * SettingsScreenKt$VideoPage$2; the two functions share a name but live in different classes.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.LogCurve;
import com.solnetia.camera.data.VideoSettings;
import kotlin.jvm.functions.Function1;

public final class LogCurveSettingsUpdater implements Function1 {
    public final int $kind;
    public final LogCurve $curve;

    public LogCurveSettingsUpdater(LogCurve logCurve, int n) {
        this.$kind = n;
        this.$curve = logCurve;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$kind) {
            case 0: {
                return SettingsScreenKt$PhotoPage$2.withLogCurve(this.$curve, (VideoSettings)object);
            }
        }
        return SettingsScreenKt$VideoPage$2.withLogCurve(this.$curve, (VideoSettings)object);
    }
}
