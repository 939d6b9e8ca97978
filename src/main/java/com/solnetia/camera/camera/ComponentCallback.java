/*
 * Holds a kind, a boolean and a target for two unrelated calls. Kind 0 steps exposure with a
 * CameraEngine target and the ProValues argument; any other kind passes a W_2 target and the
 * DrawScope argument to ComponentsKt.drawSwatch. In both calls the flag goes first, ahead of target.
 */
package com.solnetia.camera.camera;

import M0.W_2;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import com.solnetia.camera.data.ProValues;
import com.solnetia.camera.ui.common.ComponentsKt;

import kotlin.jvm.functions.Function1;

// Shared callback body; kind selects which wrapped call runs.
public final class ComponentCallback implements Function1 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public ComponentCallback(int i, Object obj, boolean z) {
        this.kind = i;
        this.flag = z;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (kind) {
            case 0:
                return CameraEngine.stepExposure(
                        this.flag,
                        (CameraEngine) this.target,
                        (ProValues) obj);
            default:
                return ComponentsKt.drawSwatch(this.flag, (W_2) this.target, (DrawScope) obj);
        }
    }
}
