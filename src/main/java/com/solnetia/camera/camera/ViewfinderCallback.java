/*
 * Binds a float amount and a target to one of two calls. Kind 0 unboxes the argument as a Float
 * and runs CameraEngine.mergeProgress with the engine target, the amount and that value. Any
 * other kind calls ViewfinderKt.focusOffset with an h1.c_2 target, the amount and a T1.b_2
 * argument.
 */
package com.solnetia.camera.camera;

import com.solnetia.camera.ui.camera.ViewfinderKt;

import kotlin.jvm.functions.Function1;

// Shared callback body; kind selects which wrapped call runs.
public final class ViewfinderCallback implements Function1 {
    public final int kind;
    public final float amount;
    public final Object target;

    public ViewfinderCallback(Object obj, float f, int i) {
        this.kind = i;
        this.target = obj;
        this.amount = f;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (kind) {
            case 0:
                float floatValue = (Float) obj;
                return CameraEngine.mergeProgress(
                        (CameraEngine) this.target,
                        this.amount,
                        floatValue);
            default:
                return ViewfinderKt.focusOffset((h1.c_2) this.target, this.amount, (T1.b_2) obj);
        }
    }
}
