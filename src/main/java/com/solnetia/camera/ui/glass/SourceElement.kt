/*
 * Modifier element that attaches a SourceNode to a backdrop and, on update, moves the existing
 * node to the new backdrop.
 */
package com.solnetia.camera.ui.glass

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal data class SourceElement(val backdrop: LiquidLayerBackdrop) : ModifierNodeElement<SourceNode>() { override fun create(): SourceNode { return SourceNode(backdrop) }
    override fun update(node: SourceNode) { node.swap(backdrop) }
    override fun InspectorInfo.inspectableProperties() { name = "liquidBackdropSource"}
}
