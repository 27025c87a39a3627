/*
 * Element that creates SimpleShimmerModifierNode with a shape; as a data class it compares by
 * shape, and update pushes a changed shape and forces a redraw.
 */
package de.daldaro.core.mobile.ui.components.shimmer

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw

internal data class ShimmerModifier(
    val shape: Shape
) : ModifierNodeElement<SimpleShimmerModifierNode>() {
    override fun create() = SimpleShimmerModifierNode(shape)
    override fun update(node: SimpleShimmerModifierNode) {
        node.shape = shape
        node.invalidateDraw()
    }
}
