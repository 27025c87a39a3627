/*
 * Singleton element for the container shimmer: equality by type lets Compose keep the existing
 * node, and update does nothing because the element carries no parameters.
 */
package de.daldaro.core.mobile.ui.components.shimmer

import androidx.compose.ui.node.ModifierNodeElement

internal object ShimmerContainerModifier : ModifierNodeElement<ShimmerContainerModifierNode>() {
    override fun create(): ShimmerContainerModifierNode = ShimmerContainerModifierNode()
    override fun equals(other: Any?): Boolean = other is ShimmerContainerModifier
    override fun hashCode(): Int = -1481751873
    override fun toString() = "ShimmerContainerModifier"
    override fun update(node: ShimmerContainerModifierNode) = Unit // no-op
}
