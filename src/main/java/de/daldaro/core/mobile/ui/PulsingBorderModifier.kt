/*
 * Describes the pulsing ring for the modifier node system. create builds a
 * PulsingBorderModifierNode from these values, and update copies them onto an existing node.
 * Offset fraction and alpha are lambdas, so the node reads their current values each time it
 * draws.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

internal data class PulsingBorderModifier(
    val offsetFraction: () -> Float,
    val alpha: () -> Float,
    val baseOffset: Dp,
    val maxDistance: Dp,
    val thickness: Dp,
    val color: Color,
) : ModifierNodeElement<PulsingBorderModifierNode>() {
    override fun create(): PulsingBorderModifierNode {
        return PulsingBorderModifierNode(
            offsetFraction = offsetFraction,
            alpha = alpha,
            baseOffset = baseOffset,
            maxDistance = maxDistance,
            thickness = thickness,
            color = color,
        )
    }

    /**
     * Properties are reassigned in place, so the node object and its state survive recomposition.
     */
    override fun update(node: PulsingBorderModifierNode) {
        node.offsetFraction = offsetFraction
        node.alpha = alpha
        node.baseOffset = baseOffset
        node.maxDistance = maxDistance
        node.thickness = thickness
        node.color = color
    }
}
