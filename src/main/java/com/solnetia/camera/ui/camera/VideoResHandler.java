/*
 * Captures one VideoRes and applies it to the VideoSettings passed at call time, through
 * withVideoRes for id 0 or withVideoResOption for any other id, returning the helper's result.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.VideoRes;
import com.solnetia.camera.data.VideoSettings;

import kotlin.jvm.functions.Function1;

public final class VideoResHandler implements Function1 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final VideoRes res;

    public VideoResHandler(VideoRes videoRes, int id) {
        this.$id = id;
        this.res = videoRes;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0:
                return ControlsKt.withVideoRes(this.res, (VideoSettings) arg);
            // Any nonzero id.
            default:
                return ControlsKt.withVideoResOption(this.res, (VideoSettings) arg);
        }
    }
}
