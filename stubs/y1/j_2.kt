// Stand-in for the obfuscated name of ComposeUiNode's companion (androidx.compose.ui.node): the
// node constructor and setters compiled-form code applies with P0.e_2.c0.
package y1

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode

object j_2 {
    /** Constructor */
    @JvmField val b: () -> LayoutNode = { LayoutNode() }
    /** SetModifier */
    @JvmField val d: (ComposeUiNode, Modifier) -> Unit = { n, m -> n.modifier = m }
    /** SetResolvedCompositionLocals */
    @JvmField val e: (ComposeUiNode, P0.q0_2) -> Unit = { n, l -> n.compositionLocalMap = l as CompositionLocalMap }
    /** SetMeasurePolicy */
    @JvmField val f: (ComposeUiNode, MeasurePolicy) -> Unit = { n, p -> n.measurePolicy = p }
    /** SetCompositeKeyHash */
    @JvmField val g: (ComposeUiNode, Int) -> Unit = { n, h -> n.compositeKeyHash = h }
}
