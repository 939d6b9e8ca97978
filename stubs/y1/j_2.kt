// Stand-in for the obfuscated name of androidx.compose.ui.node.ComposeUiNode.Companion: the node
// factory and the setters compiled-form layouts apply to a new node.
package y1

import androidx.compose.ui.node.ComposeUiNode

object j_2 {
    /** Constructor */
    @JvmField val b = ComposeUiNode.Constructor
    /** SetModifier */
    @JvmField val d = ComposeUiNode.SetModifier
    /** SetResolvedCompositionLocals */
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
    /** SetMeasurePolicy */
    @JvmField val f = ComposeUiNode.SetMeasurePolicy
    /** SetCompositeKeyHash */
    @JvmField val g = ComposeUiNode.SetCompositeKeyHash
}
