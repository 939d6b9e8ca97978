/*
 * Bundles three colors with the glass and aurora flags, and as a data class compares by value.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.ui.graphics.Color

data class Skin(
    val bg: Color,
    val panel: Color,
    val chip: Color,
    val glass: Boolean,
    val aurora: Boolean,
)
