// Stand-in for the obfuscated, boxed form of androidx.compose.ui.unit.DpSize: a holds the packed
// value (width's float bits high, height's low); the static a(packed) gives the width in dp.
package T1

class g_2(@JvmField val a: Long) {
    companion object {
        /** DpSize.width of a packed value. */
        @JvmStatic fun a(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        fun of(width: Float, height: Float) = g_2((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))
    }

    override fun toString() = "DpSize(${a(a)}, ${Float.fromBits(a.toInt())})"
}
