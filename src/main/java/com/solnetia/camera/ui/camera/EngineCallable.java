/*
 * Wraps one CameraEngine with an id so that a single callback class can stand for six engine
 * actions. invoke switches on the id and forwards the engine to hold start, hold end, pause
 * toggle, photo snap, camera flip or countdown cancel.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.camera.CameraEngine;

import kotlin.jvm.functions.Function0;

public final class EngineCallable implements Function0 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final CameraEngine engine;

    public EngineCallable(CameraEngine cameraEngine, int id) {
        this.$id = id;
        this.engine = cameraEngine;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return CameraScreenKt$CameraScreen$6.startHold(this.engine);
            case 1:
                return CameraScreenKt$CameraScreen$6.endHold(this.engine);
            case 2:
                return CameraScreenKt$CameraScreen$6$1$2$3$left$1.togglePause(this.engine);
            case 3:
                return CameraScreenKt$CameraScreen$6$1$2$3$right$1.snapPhoto(this.engine);
            case 4:
                return CameraScreenKt$CameraScreen$6$1$2$3$right$1.flipCamera(this.engine);
            // Ids 5 and above, and any negative id, all cancel the countdown.
            default:
                return CameraScreenKt$CameraScreen$viewfinder$1$2$6.cancelCountdown(this.engine);
        }
    }
}
