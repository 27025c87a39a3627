/*
 * Compose modifier element that creates a PrivacySensitiveModifierNode. As a single data object,
 * every use compares equal, so an existing node is kept rather than rebuilt.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal data object PrivacySensitiveElement : ModifierNodeElement<PrivacySensitiveModifierNode>() {
    override fun create(): PrivacySensitiveModifierNode {
        return PrivacySensitiveModifierNode()
    }

    /**
     * The node takes no parameters, so there is nothing to copy onto it.
     */
    override fun update(node: PrivacySensitiveModifierNode) {
        // nothing to do
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "Daldaro PrivacySensitive Modifier"
    }

}
