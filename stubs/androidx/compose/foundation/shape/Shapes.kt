// Stand-in for androidx.compose.foundation.shape: RoundedCornerShape, CircleShape, CutCornerShape,
// CornerSize (kept as data; nothing is drawn).
package androidx.compose.foundation.shape

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

@Immutable
interface CornerSize { fun toPx(shapeSize: Size, density: Density): Float }

private data class DpCorner(val size: Dp) : CornerSize {
    override fun toPx(shapeSize: Size, density: Density) = size.value * density.density
    override fun toString() = "$size"
}
private data class PxCorner(val size: Float) : CornerSize {
    override fun toPx(shapeSize: Size, density: Density) = size
}
private data class PercentCorner(val percent: Float) : CornerSize {
    override fun toPx(shapeSize: Size, density: Density) = shapeSize.minDimension * percent / 100f
    override fun toString() = "$percent%"
}

fun CornerSize(size: Dp): CornerSize = DpCorner(size)
fun CornerSize(size: Float): CornerSize = PxCorner(size)
/**
 * No range check here, while Compose rejects percentages outside 0 to 100.
 */
fun CornerSize(percent: Int): CornerSize = PercentCorner(percent.toFloat())
val ZeroCornerSize: CornerSize = PxCorner(0f)

@Immutable
abstract class CornerBasedShape(val topStart: CornerSize, val topEnd: CornerSize, val bottomEnd: CornerSize, val bottomStart: CornerSize) : Shape {
    abstract fun copy(topStart: CornerSize = this.topStart, topEnd: CornerSize = this.topEnd,
                      bottomEnd: CornerSize = this.bottomEnd, bottomStart: CornerSize = this.bottomStart): CornerBasedShape
    fun copy(all: CornerSize): CornerBasedShape = copy(all, all, all, all)
    // The layout direction is ignored, so start corners stay on the left even in right-to-left
    // layouts, unlike Compose.
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Rounded(RoundRect(0f, 0f, size.width, size.height, CornerRadius(topStart.toPx(size, density)),
            CornerRadius(topEnd.toPx(size, density)), CornerRadius(bottomEnd.toPx(size, density)), CornerRadius(bottomStart.toPx(size, density))))
    override fun equals(other: Any?) = other is CornerBasedShape && other.javaClass == javaClass && other.topStart == topStart &&
        other.topEnd == topEnd && other.bottomEnd == bottomEnd && other.bottomStart == bottomStart
    override fun hashCode() = listOf(topStart, topEnd, bottomEnd, bottomStart).hashCode()
}

class RoundedCornerShape(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) :
    CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {
    override fun copy(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) =
        RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
    override fun toString() = if (setOf(topStart, topEnd, bottomEnd, bottomStart).size == 1) "RoundedCornerShape($topStart)"
        else "RoundedCornerShape($topStart, $topEnd, $bottomEnd, $bottomStart)"
}

/**
 * Inherits the rounded outline, so corners come out rounded rather than cut as in Compose.
 */
class CutCornerShape(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) :
    CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {
    override fun copy(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) =
        CutCornerShape(topStart, topEnd, bottomEnd, bottomStart)
}

fun RoundedCornerShape(corner: CornerSize) = RoundedCornerShape(corner, corner, corner, corner)
fun RoundedCornerShape(size: Dp) = RoundedCornerShape(CornerSize(size))
fun RoundedCornerShape(size: Float) = RoundedCornerShape(CornerSize(size))
fun RoundedCornerShape(percent: Int) = RoundedCornerShape(CornerSize(percent))
fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)) =
    RoundedCornerShape(CornerSize(topStart), CornerSize(topEnd), CornerSize(bottomEnd), CornerSize(bottomStart))
fun RoundedCornerShape(topStartPercent: Int = 0, topEndPercent: Int = 0, bottomEndPercent: Int = 0, bottomStartPercent: Int = 0) =
    RoundedCornerShape(CornerSize(topStartPercent), CornerSize(topEndPercent), CornerSize(bottomEndPercent), CornerSize(bottomStartPercent))
fun CutCornerShape(size: Dp) = CornerSize(size).let { CutCornerShape(it, it, it, it) }

val CircleShape = RoundedCornerShape(50)
