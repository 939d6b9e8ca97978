// Stand-in for obfuscated Compose graphics facades (RectangleShapeKt, ColorKt): RectangleShape,
// and Color(0xAARRGGBB) as the packed value compiled-form code passes.
package app.subscribe

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object N_2 {
    /** RectangleShape */
    @JvmField val a: Shape = RectangleShape

    /** Color(argb) */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
