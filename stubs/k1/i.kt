// Stand-in for the obfuscated name of androidx.compose.ui.graphics.drawscope.Stroke's constructor
// as compiled-form code calls it: the mask's bits 1-3 mean default miter, cap and join.
package k1

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

fun i(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
    width,
    if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    if (mask and 4 != 0) StrokeCap.Butt else StrokeCap(cap),
    if (mask and 8 != 0) StrokeJoin.Miter else StrokeJoin(join),
)
