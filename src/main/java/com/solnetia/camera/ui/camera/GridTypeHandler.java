/*
 * Captures one GridType and uses it two ways: id 0 applies it to the ViewSettings argument through
 * withGridType, and any other id draws the matching grid lines with the DrawScope argument. The
 * argument's type must suit the id.
 */
package com.solnetia.camera.ui.camera;

import com.solnetia.camera.data.GridType;
import com.solnetia.camera.data.ViewSettings;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class GridTypeHandler implements Function1 {
    /** Selects which target the callback forwards to. */
    public final int $id;
    public final GridType value;

    public GridTypeHandler(GridType gridType, int id) {
        this.$id = id;
        this.value = gridType;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0:
                return ControlsKt.withGridType(this.value, (ViewSettings) arg);
            default:
                return ViewfinderKt.drawGridLines(this.value, (DrawScope) arg);
        }
    }
}
