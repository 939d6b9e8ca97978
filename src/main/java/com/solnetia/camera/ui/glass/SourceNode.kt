/*
 * Records the modified content into a graphics layer and publishes that layer and the content's
 * window position to a LiquidLayerBackdrop, so glass elsewhere can redraw it. The layer exists
 * from attach to detach, and swap hands it to a new backdrop. Each draw re-records the layer and
 * then draws it, so the content stays visible here too.
 */
package com.solnetia.camera.ui.glass

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireGraphicsContext

/** Records its content into a graphics layer shared with a [LiquidLayerBackdrop] and reports its position. */
internal class SourceNode(private var backdrop: LiquidLayerBackdrop) : Modifier.Node(), DrawModifierNode, GlobalPositionAwareModifierNode { private var layer: GraphicsLayer? = null
    override fun onAttach() { val l = requireGraphicsContext().createGraphicsLayer(); backdrop.layer = l; layer = l }

    override fun onDetach() { val l = layer
        if (l != null) {
            // Clears the backdrop only if it still holds this node's layer, leaving another
            // source's layer in place.
            if (backdrop.layer === l) backdrop.layer = null
            requireGraphicsContext().releaseGraphicsLayer(l)
        }
        layer = null
    }

    fun swap(newBackdrop: LiquidLayerBackdrop) { if (newBackdrop === backdrop) return
        if (backdrop.layer === layer) backdrop.layer = null
        // The content stays put, so the new backdrop takes the origin along with the layer.
        newBackdrop.origin = backdrop.origin
        backdrop = newBackdrop; newBackdrop.layer = layer
        invalidateDraw()
    }

    override fun onMeasureResultChanged() { }
    /**
     * Falls back to the root position if the window position throws, and writes origin only on
     * change to avoid needless state invalidations.
     */
    override fun onGloballyPositioned(coordinates: LayoutCoordinates) { val position = runCatching { coordinates.positionInWindow() }.getOrElse { coordinates.positionInRoot() }
        if (position != backdrop.origin) backdrop.origin = position
    }
    override fun ContentDrawScope.draw() {
        val l = layer
        if (l == null) { drawContent(); return }
        l.record { this@draw.drawContent() }
        drawLayer(l)
    }
}
