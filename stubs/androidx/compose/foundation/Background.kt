// Stand-in for androidx.compose.foundation's background, border and BorderStroke: drawing
// elements kept (by name) for the full dump; nothing is drawn.
package androidx.compose.foundation

import androidx.compose.foundation.layout.LayoutElement
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp

@Immutable
data class BorderStroke(val width: Dp, val brush: Brush)

fun BorderStroke(width: Dp, color: Color) = BorderStroke(width, SolidColor(color))

/**
 * Shape and alpha are ignored and only the colour or brush is recorded; the library fills the
 * shape.
 */
fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = this.then(LayoutElement("background", color))
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = this.then(LayoutElement("background", brush))
fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = this.then(LayoutElement("border", border))
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = border(BorderStroke(width, color), shape)
fun Modifier.border(width: Dp, brush: Brush, shape: Shape): Modifier = border(BorderStroke(width, brush), shape)
