/*
 * One-method interface; implementers paint into the scope each call supplies.
 */
package com.solnetia.camera.ui.glass;

import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * Draws the picture sitting right behind a piece of glass.
 */
public interface LiquidBackdrop {
    void drawBackdrop(DrawScope scope);
}
