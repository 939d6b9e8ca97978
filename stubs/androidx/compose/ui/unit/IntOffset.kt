// Stand-in for androidx.compose.ui.unit's IntOffset, IntSize, Density, LayoutDirection, Constraints.
package androidx.compose.ui.unit

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlin.math.roundToInt

@Immutable
@JvmInline
value class IntOffset(val packedValue: Long) {
    val x: Int get() = (packedValue shr 32).toInt()
    val y: Int get() = packedValue.toInt()
    operator fun component1() = x
    operator fun component2() = y
    operator fun plus(o: IntOffset) = IntOffset(x + o.x, y + o.y)
    operator fun minus(o: IntOffset) = IntOffset(x - o.x, y - o.y)
    /**
     * Compose prints IntOffset as "(x, y)" without the class name.
     */
    override fun toString() = "IntOffset($x, $y)"
    companion object { val Zero = IntOffset(0L) }
}

fun IntOffset(x: Int, y: Int) = IntOffset((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))

@Immutable
@JvmInline
value class IntSize(val packedValue: Long) {
    val width: Int get() = (packedValue shr 32).toInt()
    val height: Int get() = packedValue.toInt()
    operator fun component1() = width
    operator fun component2() = height
    override fun toString() = "$width x $height"
    companion object { val Zero = IntSize(0L) }
}

fun IntSize(width: Int, height: Int) = IntSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
fun IntSize.toSize() = Size(width.toFloat(), height.toFloat())
val IntSize.center: IntOffset get() = IntOffset(width / 2, height / 2)
fun IntOffset.toOffset() = Offset(x.toFloat(), y.toFloat())

enum class LayoutDirection { Ltr, Rtl }

@Stable
interface Density {
    val density: Float
    val fontScale: Float
    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = toPx().roundToInt()
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    /**
     * An em value is converted here like an sp value, unlike Compose, which throws because only sp
     * converts to pixels.
     */
    fun TextUnit.toPx(): Float = if (isEm) value * fontScale * density else value * fontScale * density
    fun TextUnit.toDp(): Dp = Dp(value * fontScale)
    fun Dp.toSp(): TextUnit = (value / fontScale).sp
    fun Int.toSp(): TextUnit = (this / (fontScale * density)).sp
    fun Float.toSp(): TextUnit = (this / (fontScale * density)).sp
    fun DpSize.toSize(): Size = Size(width.toPx(), height.toPx())
}

fun Density(density: Float, fontScale: Float = 1f): Density = DensityImpl(density, fontScale)

private data class DensityImpl(override val density: Float, override val fontScale: Float) : Density

@Immutable
data class Constraints(val minWidth: Int = 0, val maxWidth: Int = Infinity, val minHeight: Int = 0, val maxHeight: Int = Infinity) {
    val hasBoundedWidth: Boolean get() = maxWidth != Infinity
    val hasBoundedHeight: Boolean get() = maxHeight != Infinity
    companion object { const val Infinity = Int.MAX_VALUE }
}
