/*
 * Serves as the one-argument callback for fifteen different setting and view changes. The
 * constructor captures an id and one untyped source value, and invoke casts that source and the
 * incoming argument to the types the chosen action expects before forwarding both. Most cases, 6
 * to 14, take a choice captured when the callback was made, such as a Flash or an Aspect, and
 * apply it to the settings object passed in at call time, returning what the with… helper returns.
 * The id and the source's runtime type must match, because the casts are checked only when invoke
 * runs.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Range;

import com.solnetia.camera.camera.CamState;
import com.solnetia.camera.camera.CameraEngine;
import com.solnetia.camera.data.Aspect;
import com.solnetia.camera.data.ControlSettings;
import com.solnetia.camera.data.Enhance;
import com.solnetia.camera.data.Flash;
import com.solnetia.camera.data.HistogramType;
import com.solnetia.camera.data.Mode;
import com.solnetia.camera.data.OrientationLock;
import com.solnetia.camera.data.PhotoFormat;
import com.solnetia.camera.data.PhotoSettings;
import com.solnetia.camera.data.Stabilization;
import com.solnetia.camera.data.VideoHdr;
import com.solnetia.camera.data.VideoSettings;
import com.solnetia.camera.data.ViewSettings;

import app.subscribe.B_2;

import kotlin.jvm.functions.Function1;
import androidx.camera.view.PreviewView;

public final class SettingChangeHandler implements Function1 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    /**
     * Captured once and reused on every call; its real type depends on $id, from a CameraEngine
     * for id 0 to an Aspect for the default case.
     */
    public final Object source;

    public SettingChangeHandler(int id, Object source) {
        this.$id = id;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0:
                return CameraScreenKt$CameraScreen$6$1$2$3$1$2.selectMode((CameraEngine) this.source, (Mode) arg);
            case 1:
                return CameraScreenKt$CameraScreen$8.togglePinned((Mode) this.source, (ControlSettings) arg);
            case 2:
                return CameraScreenKt$CameraScreen$viewfinder$1.applyScale((p0.c_2) this.source, (B_2) arg);
            case 3:
                return CameraScreenKt$CameraScreen$viewfinder$1.identityView((PreviewView) this.source, (Context) arg);
            case 4:
                return ControlsKt$FilterStrip$1$1.snapshotReady((MutableState) this.source, (Bitmap) arg);
            case 5:
                return CameraScreenKt.formatEvLabel((CamState) this.source, (Float) arg);
            case 6:
                return ControlsKt.withFlash((Flash) this.source, (PhotoSettings) arg);
            case 7:
                return ControlsKt.withStabilization((Stabilization) this.source, (VideoSettings) arg);
            case 8:
                return ControlsKt.withOrientationLock((OrientationLock) this.source, (ControlSettings) arg);
            case 9:
                return ControlsKt.withPhotoFormat((PhotoFormat) this.source, (PhotoSettings) arg);
            case 10:
                return ControlsKt.withVideoHdr((VideoHdr) this.source, (VideoSettings) arg);
            case 11:
                return ControlsKt.withHistogramType((HistogramType) this.source, (ViewSettings) arg);
            case 12:
                return ControlsKt.onRangeValue((Range) this.source, (Integer) arg);
            case 13:
                return ControlsKt.withEnhance((Enhance) this.source, (PhotoSettings) arg);
            // Reached by id 14 and by any id outside 0–13.
            default:
                return ControlsKt.withAspect((Aspect) this.source, (PhotoSettings) arg);
        }
    }
}
