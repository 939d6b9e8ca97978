// Stand-in for androidx.compose.ui.graphics.Brush: a solid colour or a gradient, kept as data
// (nothing is painted).
package androidx.compose.ui.graphics

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset

/**
 * No colour count is checked here. In Compose, a gradient with fewer than two colours and no stops
 * throws once its shader is made.
 */
@Immutable
abstract class Brush {
    companion object {
        fun linearGradient(colors: List<Color>, start: Offset = Offset.Zero, end: Offset = Offset.Infinite, tileMode: TileMode = TileMode.Clamp): Brush =
            Gradient("linear", colors, null, listOf(start, end), tileMode)
        fun linearGradient(vararg colorStops: Pair<Float, Color>, start: Offset = Offset.Zero, end: Offset = Offset.Infinite, tileMode: TileMode = TileMode.Clamp): Brush =
            Gradient("linear", colorStops.map { it.second }, colorStops.map { it.first }, listOf(start, end), tileMode)
        /**
         * This one, like verticalGradient, is kept as its own kind with bare coordinates. Compose
         * builds a linear gradient between two Offsets, which equals a matching linearGradient;
         * here the two never compare equal.
         */
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush =
            Gradient("horizontal", colors, null, listOf(startX, endX), tileMode)
        fun horizontalGradient(vararg colorStops: Pair<Float, Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush =
            Gradient("horizontal", colorStops.map { it.second }, colorStops.map { it.first }, listOf(startX, endX), tileMode)
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush =
            Gradient("vertical", colors, null, listOf(startY, endY), tileMode)
        fun verticalGradient(vararg colorStops: Pair<Float, Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush =
            Gradient("vertical", colorStops.map { it.second }, colorStops.map { it.first }, listOf(startY, endY), tileMode)
        fun radialGradient(colors: List<Color>, center: Offset = Offset.Unspecified, radius: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush =
            Gradient("radial", colors, null, listOf(center, radius), tileMode)
        fun radialGradient(vararg colorStops: Pair<Float, Color>, center: Offset = Offset.Unspecified, radius: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush =
            Gradient("radial", colorStops.map { it.second }, colorStops.map { it.first }, listOf(center, radius), tileMode)
        fun sweepGradient(colors: List<Color>, center: Offset = Offset.Unspecified): Brush =
            Gradient("sweep", colors, null, listOf(center), TileMode.Clamp)
    }
}

@Immutable
data class SolidColor(val value: Color) : Brush()

/** A gradient of [kind] through [colors] (at [stops] when given), with its geometry [args]. */
@Immutable
data class Gradient(val kind: String, val colors: List<Color>, val stops: List<Float>?, val args: List<Any>, val tileMode: TileMode) : Brush()

@Immutable
@JvmInline
value class TileMode internal constructor(val value: Int) {
    companion object {
        val Clamp = TileMode(0)
        val Repeated = TileMode(1)
        val Mirror = TileMode(2)
        val Decal = TileMode(3)
    }
}
