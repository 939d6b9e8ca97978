/*
 * Holds one enum constant and a variant number, and on invoke() passes the constant to the
 * ControlsKt handler for that enum type. Variants 0 to 6 map to Stabilization, VideoHdr,
 * OrientationLock, Aspect, Enhance, PhotoFormat and GridType; every other value maps to
 * HistogramType.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.Aspect;
import com.solnetia.camera.data.Enhance;
import com.solnetia.camera.data.GridType;
import com.solnetia.camera.data.HistogramType;
import com.solnetia.camera.data.OrientationLock;
import com.solnetia.camera.data.PhotoFormat;
import com.solnetia.camera.data.Stabilization;
import com.solnetia.camera.data.VideoHdr;

import kotlin.jvm.functions.Function0;

public final class EnumControlsThunk implements Function0 {
    // Selects which call invoke() makes.
    public final int variant;
    /**
     * Stored as a plain Enum. invoke() casts it to the type that matches variant, so a mismatched
     * pair, such as an Aspect with variant 0, throws ClassCastException.
     */
    public final Enum option;

    public EnumControlsThunk(Enum option, int variant) {
        this.variant = variant;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Enum option = this.option;
        switch (i) {
            case 0:
                return ControlsKt.onStabilizationSelected((Stabilization) option);
            case 1:
                return ControlsKt.onVideoHdrSelected((VideoHdr) option);
            case 2:
                return ControlsKt.onOrientationLockSelected((OrientationLock) option);
            case 3:
                return ControlsKt.onAspectSelected((Aspect) option);
            case 4:
                return ControlsKt.onEnhanceSelected((Enhance) option);
            case 5:
                return ControlsKt.onPhotoFormatSelected((PhotoFormat) option);
            case 6:
                return ControlsKt.onGridTypeSelected((GridType) option);
            // Variant 7 and any value outside 0 to 6 take this branch, so a negative variant also
            // casts to HistogramType.
            default:
                return ControlsKt.onHistogramTypeSelected((HistogramType) option);
        }
    }
}
