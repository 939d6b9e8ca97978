// Stand-in for androidx.compose.ui.graphics.layer: a GraphicsLayer records a draw block (run when
// it is recorded; nothing is kept as pixels) and drawLayer draws it again into a scope.
package androidx.compose.ui.graphics.layer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class GraphicsLayer internal constructor() {
    var size: IntSize = IntSize.Zero; private set
    var topLeft: IntOffset = IntOffset.Zero
    var alpha: Float = 1f
    var renderEffect: RenderEffect? = null
    var pivotOffset: Offset = Offset.Unspecified
    var isReleased: Boolean = false; internal set
    private var block: (DrawScope.() -> Unit)? = null

    /** Records [block] as the layer's content (DrawScope.record calls this). */
    fun record(scope: DrawScope, size: IntSize, block: DrawScope.() -> Unit) {
        this.size = size
        this.block = block
        scope.block()
    }

    internal fun replay(scope: DrawScope) { block?.invoke(scope) }
}

fun DrawScope.drawLayer(graphicsLayer: GraphicsLayer) { op("layer"); graphicsLayer.replay(this) }

/** The context that makes and releases layers. */
interface GraphicsContext {
    fun createGraphicsLayer(): GraphicsLayer
    fun releaseGraphicsLayer(layer: GraphicsLayer)
}

internal object LayerContext : GraphicsContext {
    override fun createGraphicsLayer() = GraphicsLayer()
    override fun releaseGraphicsLayer(layer: GraphicsLayer) { layer.isReleased = true }
}
