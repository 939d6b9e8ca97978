// Stand-in for obfuscated Compose ui / unit facades: sp values and offsets as the packed values
// compiled-form code passes (TextUnit, Offset), and alpha; a is androidx.glance.layout's Column as
// compiled code calls it (the alignments by value).
package Q1

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope

object b_2 {
    /** Int.sp */
    @JvmStatic fun E(value: Int): Long = value.sp.packedValue
    /** Double.sp */
    @JvmStatic fun D(value: Double): Long = value.sp.packedValue
    /** Offset(x, y) */
    @JvmStatic fun c(x: Float, y: Float): Long = Offset(x, y).packedValue
    /** alpha(alpha) */
    @JvmStatic fun d(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** Column(modifier, content) */
    @Composable
    fun a(modifier: GlanceModifier, content: ColumnScope.() -> Unit) = Column(modifier, content = content)

    /** Column(modifier, verticalAlignment, horizontalAlignment, content) */
    @Composable
    fun a(modifier: GlanceModifier, vertical: Int, horizontal: Int, content: ColumnScope.() -> Unit) =
        Column(modifier, Alignment.Vertical(vertical), Alignment.Horizontal(horizontal), content)
}
