/*
 * A no-argument provider that always returns the same constant color.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.ui.graphics.Color

object CameraGlassBaseColor : () -> Color {
    /** Default base color of the camera glass surfaces. */
    override fun invoke(): Color = Color(4280032286L)
}
