/*
 * One-method interface; implementers paint into the scope each call supplies.
 */
package com.solnetia.camera.ui.glass;

import k1.e_2;

/**
 * Draws the picture sitting right behind a piece of glass.
 */
public interface LiquidBackdrop {
    void drawBackdrop(e_2 scope);
}
