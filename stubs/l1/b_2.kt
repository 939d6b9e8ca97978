// Stand-in for androidx.compose.ui.graphics.layer.GraphicsLayer under its obfuscated name: the
// layer class itself (the androidx name is a typealias onto it). It records a draw block (run when
// it is recorded; nothing is kept as pixels), which drawLayer draws again into a scope.
package l1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class b_2 internal constructor() {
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
