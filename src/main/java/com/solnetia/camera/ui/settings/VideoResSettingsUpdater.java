/*
 * Maps a VideoSettings through one of two functions that take the captured VideoRes, using
 * withResolution for $kind 0 and copyWithResolution otherwise, and returns the VideoSettings they
 * give back.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.VideoRes;
import com.solnetia.camera.data.VideoSettings;
import kotlin.jvm.functions.Function1;

public final class VideoResSettingsUpdater implements Function1 {
    public final int $kind;
    public final VideoRes $res;

    public VideoResSettingsUpdater(VideoRes videoRes, int n) {
        this.$kind = n;
        this.$res = videoRes;
    }

    /**
     * The argument is cast before either call, so any input that is not a VideoSettings fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object object) {
        switch (this.$kind) {
            case 0: {
                VideoSettings videoSettings = SettingsScreenKt$VideoPage$1.withResolution(this.$res, (VideoSettings)object);
                return videoSettings;
            }
        }
        VideoSettings videoSettings = SettingsScreenKt$VideoPage$7.copyWithResolution(this.$res, (VideoSettings)object);
        return videoSettings;
    }
}
