/*
 * The Sea Glass style a subtree is drawn with: whether glass is on, its strength preset, the
 * accent tint, and the high-contrast and reduced-motion flags (the user's merged with the
 * system's by ProvideSeaGlass). Blur needs render effects (API 31); the edge lens is left out
 * under high contrast and reduced motion.
 */
package com.solnetia.camera.ui.glass

import android.os.Build
import androidx.compose.runtime.Immutable

@Immutable
data class SeaGlassStyle(
    val on: Boolean = false,
    val strength: GlassStrength = GlassStrength.Standard,
    val tinted: Boolean = false,
    val highContrast: Boolean = false,
    val reduceMotion: Boolean = false,
) {
    /** Glass is on and the platform can blur what lies behind it. */
    val canBlur: Boolean get() = on && Build.VERSION.SDK_INT >= 31

    /** The blur is bent by the edge lens as well. */
    val lensing: Boolean get() = canBlur && !highContrast && !reduceMotion
}
