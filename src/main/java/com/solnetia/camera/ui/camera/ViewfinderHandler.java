/*
 * Pairs two captured values with an id so that one one-argument callback can apply zoom, draw
 * backdrop blobs, update a range-bounded setting or draw histogram bars. invoke casts both fields
 * and the incoming argument to the types the chosen case needs: cases 1 and 3 expect an DrawScope
 * argument, case 0 a Float and case 2 an Integer.
 */
package com.solnetia.camera.ui.camera;

import android.util.Range;

import androidx.compose.runtime.MutableLongState;

import com.solnetia.camera.camera.CameraEngine;
import com.solnetia.camera.camera.Caps;
import com.solnetia.camera.data.HistogramType;
import com.solnetia.camera.gl.Histogram;
import com.solnetia.camera.ui.theme.Brand;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import p0.F_2;

import kotlin.jvm.functions.Function1;

public final class ViewfinderHandler implements Function1 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final Object primary;
    public final Object secondary;

    public ViewfinderHandler(Object primary, int id, Object secondary) {
        this.$id = id;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0:
                return CameraScreenKt$CameraScreen$viewfinder$1$2$5$7.applyZoom((CameraEngine) this.primary, (MutableLongState) this.secondary, (Float) arg);
            case 1:
                return CameraScreenKt.drawAuroraBlobs((Brand) this.primary, (F_2) this.secondary, (DrawScope) arg);
            case 2:
                return ControlsKt.withCapsRange((Range) this.primary, (Caps) this.secondary, (Integer) arg);
            // Id 3 and any unlisted id draw the histogram.
            default:
                return ViewfinderKt.drawHistogramBars((HistogramType) this.primary, (Histogram) this.secondary, (DrawScope) arg);
        }
    }
}
