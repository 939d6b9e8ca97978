/*
 * Draws a shared graphics layer, recorded by a source node, as the backdrop behind glass, shifted
 * to the source's position. Layer and origin are snapshot state, so draws that read them are
 * refreshed when the source attaches, detaches or moves; alpha is a plain lambda read on every
 * draw.
 */
package com.solnetia.camera.ui.glass

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

/**
 * A [LiquidBackdrop] representing a specific [layer], typically the content of the screen underneath the glass.
 * The layer is drawn shifted by [origin] and faded by [alpha].
 */
class LiquidLayerBackdrop : LiquidBackdrop {
    /** The source layer; null while no source node is attached. */
    internal var layer by mutableStateOf<GraphicsLayer?>(null)
    /** Position of the source node, set by the source node when it is placed. */
    internal var origin by mutableStateOf(Offset.Zero)
    /** Alpha applied when drawing the layer; at or below 0.004 nothing is drawn. */
    var alpha: () -> Float = { 1f }
    /** Paint carrying the alpha for a faded draw of the layer. */
    private val fadePaint = Paint()

    override fun DrawScope.drawBackdrop() {
        val l = layer ?: return
        val a = alpha()
        // Skips released layers, and skips all drawing when alpha is near zero.
        if (l.isReleased || a <= 0.004f) return
        val o = origin
        translate(left = o.x, top = o.y) {
            // Near-opaque alpha draws directly, which avoids the offscreen buffer that a saved
            // layer costs.
            if (a >= 0.999f) {
                drawLayer(l)
            } else {
                // Draw the layer into a saved layer whose paint carries the alpha.
                val canvas = drawContext.canvas
                fadePaint.alpha = a
                // The bounds match the layer size, so the offscreen buffer covers only the layer's
                // content; restore then composites it at the paint's alpha.
                canvas.saveLayer(
                    Rect(0f, 0f, l.size.width.toFloat(), l.size.height.toFloat()),
                    fadePaint,
                )
                drawLayer(l)
                canvas.restore()
            }
        }
    }
}
