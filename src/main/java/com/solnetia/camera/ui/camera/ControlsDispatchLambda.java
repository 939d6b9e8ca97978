/*
 * A stateless one-argument dispatcher: kind picks one of 27 static targets across CameraScreenKt,
 * ViewfinderKt and ControlsKt, the argument is cast to that target's parameter type, and the
 * target's result is returned. No value is captured, so instances with the same kind behave
 * identically.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.Mode;
import com.solnetia.camera.data.PhotoSettings;
import com.solnetia.camera.data.ProValues;
import com.solnetia.camera.data.VideoSettings;
import com.solnetia.camera.data.ViewSettings;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

public final class ControlsDispatchLambda implements Function1 {
    // selects which target invoke forwards to
    public final int kind;

    /**
     * Kind is the only state, and it must match the argument type the caller passes; for example,
     * kind 9 expects a Float and kind 10 a PhotoSettings, otherwise invoke throws
     * ClassCastException.
     */
    public ControlsDispatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 0: return CameraScreenKt$CameraScreen$6.animatedContentTransform((AnimatedContentTransitionScope) obj);
            case 1: return CameraScreenKt$CameraScreen$6.divideByThree((Integer) obj);
            case 2: return CameraScreenKt$CameraScreen$8.togglePinnedMode((Mode) obj);
            case 3: return CameraScreenKt$CameraScreen$viewfinder$1.updateProEv((Integer) obj);
            // Kinds 4 to 7 do not follow the suffix order: 4 is First, 5 Second, 6 Fourth and 7
            // Third.
            case 4: return CameraScreenKt$CameraScreen$viewfinder$1.identityIntFirst((Integer) obj);
            case 5: return CameraScreenKt$CameraScreen$viewfinder$1.identityIntSecond((Integer) obj);
            case 6: return CameraScreenKt$CameraScreen$viewfinder$1.identityIntFourth((Integer) obj);
            case 7: return CameraScreenKt$CameraScreen$viewfinder$1.identityIntThird((Integer) obj);
            case 8: return ViewfinderKt$FocusUi$5.drawCenterLine((DrawScope) obj);
            case 9: return CameraScreenKt.setExposureValue((Float) obj);
            case 10: return ControlsKt.transformPhotoSettings((PhotoSettings) obj);
            case 11: return ControlsKt.transformVideoSettings((VideoSettings) obj);
            case 12: return ControlsKt.formatFloat((Float) obj);
            case 13: return ControlsKt.mapFloat((Float) obj);
            case 14: return ControlsKt.convertFloat((Float) obj);
            case 15: return ControlsKt.describeFloat((Float) obj);
            case 16: return ControlsKt.transformProValues((ProValues) obj);
            case 17: return ControlsKt.adjustPhotoSettings((PhotoSettings) obj);
            case 18: return ControlsKt.renderFloat((Float) obj);
            case 19: return ControlsKt.labelFloat((Float) obj);
            case 20: return ControlsKt.adjustFloat((Float) obj);
            case 21: return ControlsKt.displayFloat((Float) obj);
            case 22: return ControlsKt.showFloat((Float) obj);
            case 23: return ControlsKt.transformViewSettings((ViewSettings) obj);
            case 24: return ControlsKt.adjustViewSettings((ViewSettings) obj);
            case 25: return ControlsKt.updateViewSettings((ViewSettings) obj);
            // Kind 26 and every value outside 0 to 25, negatives included, end here and require a
            // VideoSettings argument.
            default: return ControlsKt.adjustVideoSettings((VideoSettings) obj);
        }
    }
}
