// Stand-in for the obfuscated name of androidx.compose.ui.graphics.Color, as compiled-form code
// sees it: a colour is the packed Long of androidx Color's value (ARGB in the high half); a t_2
// is that Long boxed (field a). The companion holds the named colours and two helpers.
package app.subscribe

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

class t_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is t_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = Color(a.toULong()).toString()

    companion object {
        /** Black */
        @JvmField val b_3: Long = Color.Black.value.toLong()
        /** White */
        @JvmField val c: Long = Color.White.value.toLong()
        /** Transparent */
        @JvmField val j: Long = Color.Transparent.value.toLong()
        /** Unspecified */
        @JvmField val k: Long = Color.Unspecified.value.toLong()
        /** Gray (no caller reads it) */
        @JvmField val l: Long = Color.Gray.value.toLong()

        /** copy(alpha = [alpha]) of [color]. */
        @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** luminance() of [color]. */
        @JvmStatic fun d(color: Long): Float = Color(color.toULong()).luminance()
    }
}
