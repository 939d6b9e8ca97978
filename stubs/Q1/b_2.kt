// Stand-in for obfuscated Compose ui / unit facades: sp values and offsets as the packed values
// compiled-form code passes (TextUnit, Offset), and alpha.
package Q1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.sp

object b_2 {
    /** Int.sp */
    @JvmStatic fun E(value: Int): Long = value.sp.packedValue
    /** Double.sp */
    @JvmStatic fun D(value: Double): Long = value.sp.packedValue
    /** Offset(x, y) */
    @JvmStatic fun c(x: Float, y: Float): Long = Offset(x, y).packedValue
    /** alpha(alpha) */
    @JvmStatic fun d(modifier: b1.o_2, alpha: Float): Modifier = (modifier as Modifier).alpha(alpha)
}
