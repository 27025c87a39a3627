/*
 * Modifier element that creates a DaldaroTestTagNode for its tag, and on recomposition writes the
 * new tag into the existing node instead of creating a new one.
 */
package de.daldaro.core.mobile.util

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal data class DaldaroTestTagElement(private val tag: String) :
    ModifierNodeElement<DaldaroTestTagNode>() {
    override fun create() = DaldaroTestTagNode(tag)

    override fun update(node: DaldaroTestTagNode) {
        node.tag = tag
    }

    /**
     * Hashing only the tag matches the data class equality on its single property, so equal tags
     * give equal elements.
     */
    override fun hashCode(): Int {
        return tag.hashCode()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "DaldaroTestTag $tag"
    }
}
