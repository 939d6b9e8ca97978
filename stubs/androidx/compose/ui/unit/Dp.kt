// Stand-in for androidx.compose.ui.unit's Dp, DpSize, DpOffset and their builders.
package androidx.compose.ui.unit

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun unaryMinus() = Dp(-value)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun div(other: Dp): Float = value / other.value
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    override fun toString() = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"

    companion object {
        val Hairline = Dp(0f)
        val Infinity = Dp(Float.POSITIVE_INFINITY)
        val Unspecified = Dp(Float.NaN)
    }
}

@Stable inline val Int.dp: Dp get() = Dp(toFloat())
@Stable inline val Float.dp: Dp get() = Dp(this)
@Stable inline val Double.dp: Dp get() = Dp(toFloat())
@Stable operator fun Float.times(other: Dp) = Dp(this * other.value)
@Stable operator fun Int.times(other: Dp) = Dp(this * other.value)
/**
 * With an Unspecified (NaN) argument, this stub's min and max return the other Dp, unlike Compose,
 * where the result is NaN.
 */
@Stable fun min(a: Dp, b: Dp): Dp = if (a <= b) a else b
@Stable fun max(a: Dp, b: Dp): Dp = if (a >= b) a else b
@Stable fun Dp.coerceAtLeast(minimumValue: Dp): Dp = if (this < minimumValue) minimumValue else this
@Stable fun Dp.coerceAtMost(maximumValue: Dp): Dp = if (this > maximumValue) maximumValue else this
@Stable fun Dp.coerceIn(minimumValue: Dp, maximumValue: Dp): Dp = coerceAtLeast(minimumValue).coerceAtMost(maximumValue)
val Dp.isSpecified: Boolean get() = !value.isNaN()
val Dp.isUnspecified: Boolean get() = value.isNaN()
fun lerp(start: Dp, stop: Dp, fraction: Float) = Dp(start.value + (stop.value - start.value) * fraction)

@Immutable
data class DpSize(val width: Dp, val height: Dp) {
    companion object { val Zero = DpSize(Dp(0f), Dp(0f)); val Unspecified = DpSize(Dp.Unspecified, Dp.Unspecified) }
}

@Immutable
data class DpOffset(val x: Dp, val y: Dp) {
    companion object { val Zero = DpOffset(Dp(0f), Dp(0f)) }
}
