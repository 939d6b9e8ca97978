/*
 * Captures the slider list, the selected lens, two float and one long layout values, a content
 * callback and an int. On each two-argument call it forwards all of them, plus the incoming Composer
 * and Integer, to lensSelectorContent (id 0) or lensPickerContent (any other id). Both targets
 * take identical parameters, so the id alone decides which one is used.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.camera.Lens;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlsLayoutHandler implements Function2 {
    public final Function1 $content;
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final int $p1;
    public final long $phone;
    public final float $tablet;
    public final float $wide;
    public final Lens $selected;
    public final List $sliders;

    /**
     * The id comes last here and the parameters do not follow the field declaration order, so
     * arguments must be passed by this signature.
     */
    public ControlsLayoutHandler(List sliders, Lens selected, float tablet, float wide, long phone, Function1 content, int p1, int id) {
        this.$id = id;
        this.$sliders = sliders;
        this.$selected = selected;
        this.$tablet = tablet;
        this.$wide = wide;
        this.$phone = phone;
        this.$content = content;
        this.$p1 = p1;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.$id) {
            case 0:
                return ControlsKt.lensSelectorContent(this.$sliders, this.$selected, this.$tablet, this.$wide, this.$phone, this.$content, this.$p1, (Composer) first, (Integer) second);
            default:
                return ControlsKt.lensPickerContent(this.$sliders, this.$selected, this.$tablet, this.$wide, this.$phone, this.$content, this.$p1, (Composer) first, (Integer) second);
        }
    }
}
