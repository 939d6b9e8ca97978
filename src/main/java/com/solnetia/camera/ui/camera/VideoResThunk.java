/*
 * Holds one VideoRes and a variant number, and on invoke() hands that VideoRes to one of two
 * ControlsKt handlers, returning whatever the handler returns.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.VideoRes;

import kotlin.jvm.functions.Function0;

public final class VideoResThunk implements Function0 {
    // Selects which call invoke() makes.
    public final int variant;
    public final VideoRes videoRes;

    public VideoResThunk(VideoRes videoRes, int variant) {
        this.variant = variant;
        this.videoRes = videoRes;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        VideoRes videoRes = this.videoRes;
        switch (i) {
            case 0:
                return ControlsKt.onVideoResSelected(videoRes);
            // Any variant other than 0, not just 1, goes to onVideoResApplied.
            default:
                return ControlsKt.onVideoResApplied(videoRes);
        }
    }
}
