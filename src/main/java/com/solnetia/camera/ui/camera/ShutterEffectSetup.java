/*
 * Captures a CameraEngine, a CoroutineScope, LumenSettings, two p0.c_2 values and a MutableLongState. On invoke()
 * it passes all of them, followed by the single argument cast to P0.J_2, to
 * CameraScreenKt.attachShutterEffect and returns that result.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.MutableLongState;
import com.solnetia.camera.camera.CameraEngine;
import com.solnetia.camera.data.LumenSettings;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;

public final class ShutterEffectSetup implements Function1 {
    public final CameraEngine engine;
    public final CoroutineScope scope;
    public final LumenSettings settings;
    public final p0.c_2 primary;
    public final p0.c_2 secondary;
    public final MutableLongState state;

    public ShutterEffectSetup(CameraEngine engine, CoroutineScope scope, LumenSettings settings, p0.c_2 primary, p0.c_2 secondary, MutableLongState state) {
        this.engine = engine;
        this.scope = scope;
        this.settings = settings;
        this.primary = primary;
        this.secondary = secondary;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        // A non-null argument that is not a P0.J_2 throws ClassCastException; the six captured
        // values go out unchanged and in constructor order.
        P0.J_2 effectScope = (P0.J_2) input;
        return CameraScreenKt.attachShutterEffect(this.engine, this.scope, this.settings, this.primary, this.secondary, this.state, effectScope);
    }
}
