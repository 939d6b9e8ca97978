// Stand-in for androidx.glance.layout: Box, Row, Column and Spacer record layout nodes in the
// Compose stand-in's tree; Alignment, ContentScale and the size, padding and weight modifiers are
// kept with them (nothing is measured).
package androidx.glance.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.emitGlance
import androidx.glance.unit.Dimension

class Alignment(val horizontal: Horizontal, val vertical: Vertical) {
    /**
     * Glance also has End here, and Bottom among the vertical values.
     */
    @JvmInline value class Horizontal(val value: Int) {
        companion object {
            val Start = Horizontal(0)
            val CenterHorizontally = Horizontal(1)
        }
    }

    @JvmInline value class Vertical(val value: Int) {
        companion object {
            val Top = Vertical(0)
            val CenterVertically = Vertical(1)
        }
    }

    override fun toString() = "Alignment(${horizontal.value}, ${vertical.value})"

    companion object {
        val TopStart = Alignment(Horizontal.Start, Vertical.Top)
        val Center = Alignment(Horizontal.CenterHorizontally, Vertical.CenterVertically)
        val CenterVertically = Vertical.CenterVertically
        val CenterHorizontally = Horizontal.CenterHorizontally
    }
}

/**
 * Glance also has FillBounds.
 */
@JvmInline
value class ContentScale(val value: Int) {
    companion object {
        val Crop = ContentScale(0)
        val Fit = ContentScale(1)
    }
}

/** The element of defaultWeight: the node shares the row's width (or the column's height) with its weighted siblings. */
object DefaultWeight : GlanceModifier.Element {
    override fun toString() = "defaultWeight"
}

/**
 * This stub adds a DefaultWeight element, where Glance adds a width of Dimension.Expand in a row
 * and a height of Dimension.Expand in a column.
 */
interface RowScope {
    fun GlanceModifier.defaultWeight(): GlanceModifier = this.then(DefaultWeight)
}

interface ColumnScope {
    fun GlanceModifier.defaultWeight(): GlanceModifier = this.then(DefaultWeight)
}

private object RowScopeImpl : RowScope
private object ColumnScopeImpl : ColumnScope

@Composable
fun Box(modifier: GlanceModifier = GlanceModifier, contentAlignment: Alignment = Alignment.TopStart, content: @Composable () -> Unit) =
    emitGlance("Box", modifier, { extras["alignment"] = contentAlignment }) { content() }

/**
 * Both alignments are ignored and not recorded, unlike Glance, which places the children by them;
 * only Box keeps its alignment.
 */
@Composable
fun Row(
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Horizontal.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Vertical.Top,
    content: @Composable RowScope.() -> Unit,
) = emitGlance("Row", modifier) { RowScopeImpl.content() }

/**
 * Alignments are ignored here as in Row.
 */
@Composable
fun Column(
    modifier: GlanceModifier = GlanceModifier,
    verticalAlignment: Alignment.Vertical = Alignment.Vertical.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Horizontal.Start,
    content: @Composable ColumnScope.() -> Unit,
) = emitGlance("Column", modifier) { ColumnScopeImpl.content() }

@Composable
fun Spacer(modifier: GlanceModifier = GlanceModifier) = emitGlance("Spacer", modifier)

data class WidthModifier(val width: Dimension) : GlanceModifier.Element {
    override fun toString() = "width($width)"
}

data class HeightModifier(val height: Dimension) : GlanceModifier.Element {
    override fun toString() = "height($height)"
}

fun GlanceModifier.width(width: Dp): GlanceModifier = this.then(WidthModifier(Dimension.Dp(width)))
fun GlanceModifier.height(height: Dp): GlanceModifier = this.then(HeightModifier(Dimension.Dp(height)))
fun GlanceModifier.size(size: Dp): GlanceModifier = width(size).height(size)
fun GlanceModifier.fillMaxWidth(): GlanceModifier = this.then(WidthModifier(Dimension.Fill))
fun GlanceModifier.fillMaxHeight(): GlanceModifier = this.then(HeightModifier(Dimension.Fill))
fun GlanceModifier.fillMaxSize(): GlanceModifier = fillMaxWidth().fillMaxHeight()

class PaddingDimension(val dp: Dp = 0.dp) {
    override fun toString() = dp.toString()
}

data class PaddingModifier(val left: PaddingDimension, val top: PaddingDimension, val right: PaddingDimension, val bottom: PaddingDimension) :
    GlanceModifier.Element {
    override fun toString() = "padding($left, $top, $right, $bottom)"
}

fun GlanceModifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): GlanceModifier =
    this.then(PaddingModifier(PaddingDimension(horizontal), PaddingDimension(vertical), PaddingDimension(horizontal), PaddingDimension(vertical)))

fun GlanceModifier.padding(all: Dp): GlanceModifier = padding(all, all)
