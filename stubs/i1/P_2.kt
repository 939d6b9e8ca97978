// Stand-in for an obfuscated Compose graphics facade (ColorKt): Color(Int) and Color(Long) as the
// packed values compiled-form code passes.
package i1

import androidx.compose.ui.graphics.Color

object P_2 {
    /** Color(argb: Int) */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
    /** Color(argb: Long) */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
