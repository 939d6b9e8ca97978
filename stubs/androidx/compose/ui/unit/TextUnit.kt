// Stand-in for androidx.compose.ui.unit.TextUnit (sp / em): a value with its unit, packed in a
// Long (unit in the high half: 1 sp, 2 em, 0 unspecified; the float's bits in the low half).
package androidx.compose.ui.unit

import androidx.compose.runtime.Immutable

@Immutable
@JvmInline
value class TextUnit(val packedValue: Long) {
    val value: Float get() = Float.fromBits(packedValue.toInt())
    val type: Long get() = packedValue ushr 32
    val isSp: Boolean get() = type == 1L
    val isEm: Boolean get() = type == 2L
    operator fun times(other: Float) = pack(type, value * other)
    operator fun times(other: Int) = pack(type, value * other)
    operator fun div(other: Float) = pack(type, value / other)
    operator fun unaryMinus() = pack(type, -value)
    override fun toString() = when (type) { 1L -> "$value.sp"; 2L -> "$value.em"; else -> "Unspecified" }

    companion object {
        val Unspecified = pack(0, Float.NaN)
        internal fun pack(type: Long, v: Float) = TextUnit((type shl 32) or (v.toRawBits().toLong() and 0xffffffffL))
    }
}

val TextUnit.isSpecified: Boolean get() = type != 0L
val TextUnit.isUnspecified: Boolean get() = type == 0L
val Int.sp: TextUnit get() = TextUnit.pack(1, toFloat())
val Float.sp: TextUnit get() = TextUnit.pack(1, this)
val Double.sp: TextUnit get() = TextUnit.pack(1, toFloat())
val Int.em: TextUnit get() = TextUnit.pack(2, toFloat())
val Float.em: TextUnit get() = TextUnit.pack(2, this)
val Double.em: TextUnit get() = TextUnit.pack(2, toFloat())
