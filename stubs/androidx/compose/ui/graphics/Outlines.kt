// Stand-in for androidx.compose.ui.graphics' drawOutline (the outline is recorded as drawn).
package androidx.compose.ui.graphics

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/**
 * Every argument is dropped, whereas Compose draws the outline's shape with them.
 */
fun DrawScope.drawOutline(outline: Outline, color: Color, alpha: Float = 1f, style: DrawStyle = Fill,
                          colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("outline")
fun DrawScope.drawOutline(outline: Outline, brush: Brush, alpha: Float = 1f, style: DrawStyle = Fill,
                          colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("outline")
