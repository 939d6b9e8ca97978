/*
 * Captures one int and, on each call, passes it with the settings object it receives to one of
 * eight helpers picked by id. Ids 0 and 5 expect ProValues, 1 and 3 expect PhotoSettings, and the
 * rest expect VideoSettings, so the argument's type must match the id.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.PhotoSettings;
import com.solnetia.camera.data.ProValues;
import com.solnetia.camera.data.VideoSettings;

import kotlin.jvm.functions.Function1;

public final class IntSettingHandler implements Function1 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final int value;

    public IntSettingHandler(int value, int id) {
        this.$id = id;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0:
                return CameraScreenKt$CameraScreen$viewfinder$1.withEv(this.value, (ProValues) arg);
            case 1:
                return ControlsKt.photoWithValue(this.value, (PhotoSettings) arg);
            case 2:
                return ControlsKt.videoWithValue(this.value, (VideoSettings) arg);
            case 3:
                return ControlsKt.photoWithOption(this.value, (PhotoSettings) arg);
            case 4:
                return ControlsKt.videoWithOption(this.value, (VideoSettings) arg);
            case 5:
                return ControlsKt.proWithValue(this.value, (ProValues) arg);
            case 6:
                return ControlsKt.videoWithLevel(this.value, (VideoSettings) arg);
            // Id 7 and every id not listed come here.
            default:
                return ControlsKt.videoWithChoice(this.value, (VideoSettings) arg);
        }
    }
}
