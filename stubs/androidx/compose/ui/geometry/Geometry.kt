// Stand-in for androidx.compose.ui.geometry: Offset and Size (two floats packed in a Long, x or
// width in the high half), Rect, CornerRadius, RoundRect.
package androidx.compose.ui.geometry

import androidx.compose.runtime.Immutable
import kotlin.math.sqrt

internal fun packFloats(a: Float, b: Float): Long = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)
internal fun hiFloat(v: Long) = Float.fromBits((v shr 32).toInt())
internal fun loFloat(v: Long) = Float.fromBits(v.toInt())

@Immutable
@JvmInline
value class Offset(val packedValue: Long) {
    val x: Float get() = hiFloat(packedValue)
    val y: Float get() = loFloat(packedValue)
    operator fun component1() = x
    operator fun component2() = y
    fun copy(x: Float = this.x, y: Float = this.y) = Offset(x, y)
    fun getDistance(): Float = sqrt(x * x + y * y)
    fun getDistanceSquared(): Float = x * x + y * y
    operator fun plus(o: Offset) = Offset(x + o.x, y + o.y)
    operator fun minus(o: Offset) = Offset(x - o.x, y - o.y)
    operator fun unaryMinus() = Offset(-x, -y)
    operator fun times(f: Float) = Offset(x * f, y * f)
    operator fun div(f: Float) = Offset(x / f, y / f)
    fun isValid() = !x.isNaN() && !y.isNaN()
    // Prints each coordinate in full, as Offset(1.234, 3.0). Compose rounds each to one decimal,
    // as Offset(1.2, 3.0).
    override fun toString() = if (isSpecified) "Offset($x, $y)" else "Offset.Unspecified"

    companion object {
        val Zero = Offset(0f, 0f)
        val Infinite = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        val Unspecified = Offset(Float.NaN, Float.NaN)
    }
}

fun Offset(x: Float, y: Float) = Offset(packFloats(x, y))
val Offset.isSpecified: Boolean get() = packedValue != Offset.Unspecified.packedValue
val Offset.isUnspecified: Boolean get() = packedValue == Offset.Unspecified.packedValue
fun lerp(start: Offset, stop: Offset, fraction: Float) =
    Offset(start.x + (stop.x - start.x) * fraction, start.y + (stop.y - start.y) * fraction)

@Immutable
@JvmInline
value class Size(val packedValue: Long) {
    val width: Float get() = hiFloat(packedValue)
    val height: Float get() = loFloat(packedValue)
    val minDimension: Float get() = minOf(width, height)
    val maxDimension: Float get() = maxOf(width, height)
    operator fun component1() = width
    operator fun component2() = height
    fun copy(width: Float = this.width, height: Float = this.height) = Size(width, height)
    fun isEmpty() = width <= 0f || height <= 0f
    operator fun times(f: Float) = Size(width * f, height * f)
    operator fun div(f: Float) = Size(width / f, height / f)
    // Prints the full float text here too, whereas Compose prints one decimal per side.
    override fun toString() = if (isSpecified) "Size($width, $height)" else "Size.Unspecified"

    companion object {
        val Zero = Size(0f, 0f)
        val Unspecified = Size(Float.NaN, Float.NaN)
    }
}

fun Size(width: Float, height: Float) = Size(packFloats(width, height))
val Size.isSpecified: Boolean get() = packedValue != Size.Unspecified.packedValue
val Size.isUnspecified: Boolean get() = packedValue == Size.Unspecified.packedValue
val Size.center: Offset get() = Offset(width / 2f, height / 2f)
fun Size.toRect() = Rect(0f, 0f, width, height)

@Immutable
data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    constructor(offset: Offset, size: Size) : this(offset.x, offset.y, offset.x + size.width, offset.y + size.height)
    val width: Float get() = right - left
    val height: Float get() = bottom - top
    val size: Size get() = Size(width, height)
    val topLeft: Offset get() = Offset(left, top)
    val center: Offset get() = Offset(left + width / 2f, top + height / 2f)
    val bottomRight: Offset get() = Offset(right, bottom)
    operator fun contains(offset: Offset) = offset.x >= left && offset.x < right && offset.y >= top && offset.y < bottom
    fun translate(offset: Offset) = Rect(left + offset.x, top + offset.y, right + offset.x, bottom + offset.y)
    fun inflate(delta: Float) = Rect(left - delta, top - delta, right + delta, bottom + delta)
    companion object { val Zero = Rect(0f, 0f, 0f, 0f) }
}

@Immutable
@JvmInline
value class CornerRadius(val packedValue: Long) {
    val x: Float get() = hiFloat(packedValue)
    val y: Float get() = loFloat(packedValue)
    companion object { val Zero = CornerRadius(0f, 0f) }
}

fun CornerRadius(x: Float, y: Float = x) = CornerRadius(packFloats(x, y))

@Immutable
data class RoundRect(
    val left: Float, val top: Float, val right: Float, val bottom: Float,
    val topLeftCornerRadius: CornerRadius = CornerRadius.Zero, val topRightCornerRadius: CornerRadius = CornerRadius.Zero,
    val bottomRightCornerRadius: CornerRadius = CornerRadius.Zero, val bottomLeftCornerRadius: CornerRadius = CornerRadius.Zero,
) {
    constructor(left: Float, top: Float, right: Float, bottom: Float, radius: CornerRadius) : this(left, top, right, bottom, radius, radius, radius, radius)
    constructor(rect: Rect, radius: CornerRadius) : this(rect.left, rect.top, rect.right, rect.bottom, radius)
    val width: Float get() = right - left
    val height: Float get() = bottom - top
}
