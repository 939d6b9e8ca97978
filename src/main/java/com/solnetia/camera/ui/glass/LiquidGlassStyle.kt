/*
 * Holds glass tuning values and derives blur, tint strength and base tint from them, clamping
 * density and materialize to 0..1.
 */
package com.solnetia.camera.ui.glass

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import kotlin.math.max

data class LiquidGlassStyle(val density: Float = 0.5f, val refraction: Float = 1.0f, val tint: Color = Color.Unspecified, val dark: Boolean = true, val dispersion: Float = 1.0f, val rim: Float = 1.0f, val minTint: Float = 0.0f, val saturation: Float = 1.0f, val lightAngle: Float = -120.0f, val shadow: Float = 0.45f, val materialize: Float = 1.0f) {
    /** Density clamped to 0..1. */
    internal val clampedDensity get() = density.coerceIn(0F, 1F)
    /** Materialize clamped to 0..1. */
     internal val clampedMaterialize get() = materialize.coerceIn(0F, 1F)
     /**
      * At density 0.5 and materialize 1 this is 0.6 + 23 × 0.5 × 0.35 = 4.625; materialize 0 gives
      * no blur.
      */
     val blurDp get() = (0.6f + 23.0f * clampedDensity * clampedDensity.coerceAtMost(0.35f)) * clampedMaterialize
     /**
      * minTint raises the floor; with the defaults the result is 0.03 + 0.2 = 0.23.
      */
     val tintAmount get() = max(minTint, 0.03f + 0.4f * clampedDensity).coerceIn(0F, 1F) * clampedMaterialize
     internal val baseTint: Color get() = if (tint.isSpecified) tint.copy(alpha = 1.0f) else if (dark) Color(0xFF101A24) else Color(0xFFF7F9FB)}
