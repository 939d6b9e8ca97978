/*
 * Applies a value captured at construction to the settings object given to invoke, choosing the
 * helper by id. Ids 0 to 2 pair a GridType, HistogramType or Review with a ViewSettings. Any other
 * id treats the captured value as a Function1 and hands it, with a LumenSettings, to applyToLumen.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.GridType;
import com.solnetia.camera.data.HistogramType;
import com.solnetia.camera.data.LumenSettings;
import com.solnetia.camera.data.Review;
import com.solnetia.camera.data.ViewSettings;

import kotlin.jvm.functions.Function1;

public final class SettingPairLambda implements Function1 {
    // Selects which body invoke() runs.
    public final int id;
    /**
     * Must match the id: a GridType, HistogramType or Review for ids 0 to 2, otherwise a Function1. The
     * cast in invoke fails on a mismatch.
     */
    public final Object value;

    public SettingPairLambda(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Object captured = this.value;
        switch (id) {
            case 0:
                return SettingsScreenKt$ViewfinderPage$1.withGrid((GridType) captured, (ViewSettings) obj);
            case 1:
                return SettingsScreenKt$ViewfinderPage$2.withHistogram((HistogramType) captured, (ViewSettings) obj);
            case 2:
                return SettingsScreenKt$ViewfinderPage$4.withReview((Review) captured, (ViewSettings) obj);
            // Every id outside 0 to 2 reaches this branch, including negative ones.
            default:
                return SettingsScreenKt.applyToLumen((Function1) captured, (LumenSettings) obj);
        }
    }
}
