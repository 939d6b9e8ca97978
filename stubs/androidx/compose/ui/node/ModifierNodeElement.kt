// Stand-in for androidx.compose.ui.node's ModifierNodeElement and node interfaces. The node an
// element makes is attached while the tree it is on is the current one; nothing draws.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

abstract class ModifierNodeElement<N : Modifier.Node> : Modifier.Element {
    abstract fun create(): N
    abstract fun update(node: N)
    open fun InspectorInfo.inspectableProperties() {}
    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int

    internal fun createAndUpdate(): Modifier.Node = create().also { it.attach() }
}

interface DelegatableNode { val node: Modifier.Node }
interface DrawModifierNode : DelegatableNode {
    fun androidx.compose.ui.graphics.drawscope.ContentDrawScope.draw()
    fun onMeasureResultChanged() {}
}
interface GlobalPositionAwareModifierNode : DelegatableNode {
    fun onGloballyPositioned(coordinates: androidx.compose.ui.layout.LayoutCoordinates)
}
