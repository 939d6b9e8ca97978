// Stand-in for an obfuscated foundation.shape facade (RoundedCornerShapeKt): CircleShape and
// RoundedCornerShape(dp) under their short names.
package C0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object e_2 {
    /** CircleShape */
    @JvmField val a: RoundedCornerShape = CircleShape

    /** RoundedCornerShape(dp) */
    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
    @JvmStatic fun a(size: Int): RoundedCornerShape = a(size.toFloat())
}
