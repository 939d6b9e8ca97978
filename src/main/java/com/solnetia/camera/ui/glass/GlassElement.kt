/*
 * Modifier element that builds a GlassNode from a backdrop, shape, style and optional tint floor,
 * and refreshes that node on recomposition.
 */
package com.solnetia.camera.ui.glass

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal data class GlassElement(val backdrop: LiquidBackdrop, val shape: Shape, val style: LiquidGlassStyle, val tintFloor: ((Float) -> Float)?) : ModifierNodeElement<GlassNode>() { override fun create(): GlassNode { return GlassNode(backdrop, shape, style, tintFloor) }
    /**
     * Runs when the new element is unequal to the old one; data-class equality compares all four
     * fields, with the lambda compared by identity.
     */
    override fun update(node: GlassNode) { node.update(backdrop, shape, style, tintFloor) }

    override fun InspectorInfo.inspectableProperties() {
        name = "liquidGlass"
        properties["style"] = style
    }
}
