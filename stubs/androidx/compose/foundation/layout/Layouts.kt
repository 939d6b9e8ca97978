// Stand-in for androidx.compose.foundation.layout's Box, Row, Column, Spacer, FlowRow,
// BoxWithConstraints and their scopes. Each records a node of its kind; children are the
// content's nodes. No measuring happens.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitLeaf
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

@DslMarker annotation class LayoutScopeMarker

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class ExperimentalLayoutApi

@LayoutScopeMarker @Immutable
interface BoxScope {
    @Stable fun Modifier.align(alignment: Alignment): Modifier = this.then(LayoutElement("align", alignment))
    /**
     * This is recorded as the same element as fillMaxSize, unlike Compose, which sizes the child
     * to the Box after the other children are measured.
     */
    @Stable fun Modifier.matchParentSize(): Modifier = this.then(FillElement.Both)
}

@LayoutScopeMarker @Immutable
interface RowScope {
    /**
     * fill is dropped, and a weight of zero or below is not rejected, unlike Compose, which
     * requires a weight above zero.
     */
    @Stable fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this.then(LayoutElement("weight", weight))
    @Stable fun Modifier.align(alignment: Alignment.Vertical): Modifier = this.then(LayoutElement("align", alignment))
}

@LayoutScopeMarker @Immutable
interface ColumnScope {
    @Stable fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this.then(LayoutElement("weight", weight))
    @Stable fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this.then(LayoutElement("align", alignment))
}

@LayoutScopeMarker @Stable
interface FlowRowScope : RowScope
@LayoutScopeMarker @Stable
interface FlowColumnScope : ColumnScope

@Stable
interface BoxWithConstraintsScope : BoxScope {
    val constraints: Constraints
    val minWidth: Dp
    val maxWidth: Dp
    val minHeight: Dp
    val maxHeight: Dp
}

@PublishedApi internal val BoxScopeInstance: BoxScope get() = b_2.a
@PublishedApi internal object RowScopeInstance : RowScope
@PublishedApi internal object ColumnScopeInstance : ColumnScope
@PublishedApi internal object FlowRowScopeInstance : FlowRowScope
@PublishedApi internal object FlowColumnScopeInstance : FlowColumnScope

/**
 * contentAlignment and propagateMinConstraints are dropped; the node keeps only its kind, modifier
 * and children.
 */
@Composable
inline fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) = emitNode("Box", modifier) { BoxScopeInstance.content() }

@Composable
fun Box(modifier: Modifier) = emitLeaf("Box", modifier)

/**
 * The arrangement and alignment arguments are dropped here and in Column and the flow layouts.
 */
@Composable
inline fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) = emitNode("Row", modifier) { RowScopeInstance.content() }

@Composable
inline fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) = emitNode("Column", modifier) { ColumnScopeInstance.content() }

@Composable
fun Spacer(modifier: Modifier) = emitLeaf("Spacer", modifier)

@Composable
@ExperimentalLayoutApi
inline fun FlowRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    maxItemsInEachRow: Int = Int.MAX_VALUE,
    content: @Composable FlowRowScope.() -> Unit,
) = emitNode("FlowRow", modifier) { FlowRowScopeInstance.content() }

@Composable
@ExperimentalLayoutApi
inline fun FlowColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    maxItemsInEachColumn: Int = Int.MAX_VALUE,
    content: @Composable FlowColumnScope.() -> Unit,
) = emitNode("FlowColumn", modifier) { FlowColumnScopeInstance.content() }

/**
 * Box whose content sees its constraints. With no measuring, they are the window's size (in the
 * host's density), less nothing: content laid out for the whole window.
 */
@Composable
inline fun BoxWithConstraints(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) = emitNode("BoxWithConstraints", modifier) {
    val density = LocalDensity.current
    constraintsScope(density, androidx.compose.ui.platform.windowSizePx()).content()
}

@PublishedApi
internal fun constraintsScope(density: Density, size: androidx.compose.ui.unit.IntSize): BoxWithConstraintsScope =
    object : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
        override val constraints = Constraints(0, size.width, 0, size.height)
        override val minWidth = Dp(0f)
        override val maxWidth = Dp(size.width / density.density)
        override val minHeight = Dp(0f)
        override val maxHeight = Dp(size.height / density.density)
    }
