/*
 * Holds nine captured values for the focus UI. On each two-argument call it forwards all of them
 * in constructor order, followed by the call's arguments, to recomposeFocusUi or
 * recomposeFocusUiAgain in ViewfinderKt. Both branches pass the same argument list, so kind alone
 * decides which function runs.
 */
package com.solnetia.camera.ui.camera;

import androidx.compose.runtime.Composer;

import v0.r_2;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FocusUiContent implements Function2 {
    // selects which target invoke forwards to
    public final int kind;
    public final r_2 meter;
    public final h1.c_2 focusState;
    public final long timeout;
    public final boolean flag;
    public final long duration;
    public final int index;
    public final ClosedFloatingPointRange onChange;
    public final Function1 onDone;
    public final int count;

    public FocusUiContent(r_2 meter, h1.c_2 focusState, long timeout, boolean flag, long duration, int index, ClosedFloatingPointRange onChange, Function1 onDone, int count, int kind) {
        this.kind = kind; this.meter = meter; this.focusState = focusState; this.timeout = timeout; this.flag = flag; this.duration = duration; this.index = index; this.onChange = onChange; this.onDone = onDone; this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 selects recomposeFocusUi; any other value selects recomposeFocusUiAgain.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument is unboxed from Integer, so null throws NullPointerException
                // before any recompose work starts.
                int changed = ((Integer) obj2).intValue();
                Function1 onDone = this.onDone; int count = this.count;
                return ViewfinderKt.recomposeFocusUi(meter, focusState, timeout, flag, duration, index, onChange, onDone, count, composer, changed);
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                Function1 onDone = this.onDone; int count = this.count;
                return ViewfinderKt.recomposeFocusUiAgain(meter, focusState, timeout, flag, duration, index, onChange, onDone, count, composer, changed);
            }
        }
    }
}
