// Stand-in for androidx.compose.ui.node's helpers for modifier nodes: invalidateDraw (nothing is
// drawn, so nothing to do) and requireGraphicsContext (the context that makes layers).
package androidx.compose.ui.node

import androidx.compose.ui.graphics.layer.GraphicsContext
import androidx.compose.ui.graphics.layer.LayerContext

fun DrawModifierNode.invalidateDraw() {}
fun DelegatableNode.requireGraphicsContext(): GraphicsContext = LayerContext
