// Stand-in for the obfuscated name of androidx.compose.ui.graphics.drawscope.DrawScope: the scope
// a draw block gets (the stand-in's draw scope is one), g its packed size, and drawCircle as
// compiled-form code calls it (the mask's bit 3 means default alpha, bit 4 default style).
package k1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

interface e_2 : DrawScope {
    /** size, packed */
    fun g(): Long = size.packedValue

    companion object {
        /** drawCircle(color, radius, center, style) */
        @JvmStatic
        fun P(scope: e_2, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
            scope.drawCircle(Color(color.toULong()), radius, Offset(center), style = if (mask and 16 != 0 || style == null) Fill else style)

        /** drawCircle(brush, radius, center, alpha, style) */
        @JvmStatic
        fun U(scope: e_2, brush: Brush, radius: Float, center: Long, alpha: Float, style: DrawStyle?, mask: Int) =
            scope.drawCircle(brush, radius, Offset(center), if (mask and 8 != 0) 1f else alpha,
                if (mask and 16 != 0 || style == null) Fill else style)
    }
}
