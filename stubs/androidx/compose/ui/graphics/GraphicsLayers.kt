// Stand-in for androidx.compose.ui.graphics.rememberGraphicsLayer: a layer kept while in the
// composition, released when it leaves.
package androidx.compose.ui.graphics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.LayerContext

private class LayerHolder(val layer: GraphicsLayer) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = LayerContext.releaseGraphicsLayer(layer)
    override fun onAbandoned() = LayerContext.releaseGraphicsLayer(layer)
}

@Composable
fun rememberGraphicsLayer(): GraphicsLayer = remember { LayerHolder(LayerContext.createGraphicsLayer()) }.layer
