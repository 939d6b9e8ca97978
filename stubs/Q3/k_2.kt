// Stand-in for the obfuscated name of androidx.compose.ui.graphics.Brush.Companion: the gradients
// compiled-form code makes (colours boxed, as app.subscribe.colorOf reads them).
package Q3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import app.subscribe.colorOf

object k_2 {
    /** verticalGradient(colors) */
    @JvmStatic fun I(colors: List<*>): Brush = Brush.verticalGradient(colors.map { colorOf(it) })

    /** radialGradient(colors, center, radius) */
    @JvmStatic fun D(colors: List<*>, center: Long, radius: Float): Brush =
        Brush.radialGradient(colors.map { colorOf(it) }, Offset(center), radius)
}
