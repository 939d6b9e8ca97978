// Stand-in for androidx.compose.ui.graphics.layer: a GraphicsLayer (class l1.b_2) records a draw
// block (run when it is recorded; nothing is kept as pixels) and drawLayer draws it again into a scope.
package androidx.compose.ui.graphics.layer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The layer class is l1.b_2 (its obfuscated name, which compiled-form Java holds); this is its androidx name. */
typealias GraphicsLayer = l1.b_2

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
