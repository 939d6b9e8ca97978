// Stand-in for androidx.compose.ui.layout's ContentScale, LayoutCoordinates and
// onGloballyPositioned. With no layout, a node is placed at the origin with its nominal size;
// position callbacks run after each pass.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.record
import androidx.compose.ui.unit.IntSize

interface ContentScale {
    companion object {
        val Crop: ContentScale = Named("Crop")
        val Fit: ContentScale = Named("Fit")
        val FillBounds: ContentScale = Named("FillBounds")
        val FillWidth: ContentScale = Named("FillWidth")
        val FillHeight: ContentScale = Named("FillHeight")
        val Inside: ContentScale = Named("Inside")
        val None: ContentScale = Named("None")
    }
    private data class Named(val name: String) : ContentScale { override fun toString() = name }
}

interface LayoutCoordinates {
    val size: IntSize
    val isAttached: Boolean
    val parentLayoutCoordinates: LayoutCoordinates?
}

/** A node's coordinates: at the origin (nothing is laid out), with its nominal size. */
class NodeCoordinates(private val node: LayoutNode) : LayoutCoordinates {
    override val size: IntSize get() = node.sizePx()
    override val isAttached: Boolean get() = true
    override val parentLayoutCoordinates: LayoutCoordinates? get() = node.parent?.let { NodeCoordinates(it) }
}

fun LayoutCoordinates.positionInRoot(): Offset = Offset.Zero
fun LayoutCoordinates.positionInWindow(): Offset = Offset.Zero
fun LayoutCoordinates.positionOnScreen(): Offset = Offset.Zero

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
    record("onGloballyPositioned") { it.onPositioned.add(onGloballyPositioned) }

fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier =
    record("onSizeChanged") { it.onPositioned.add { c -> onSizeChanged(c.size) } }
