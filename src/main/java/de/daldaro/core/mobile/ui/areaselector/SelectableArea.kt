/*
 * Describes one area in a tree, where parentId links it to its parent and null marks a root.
 */
package de.daldaro.core.mobile.ui.areaselector

import de.daldaro.core.mobile.ui.uitext.UiText

data class SelectableArea(
    val id: Id,
    val label: UiText,
    val parentId: Id?,
    val description: UiText? = null,
) {
    @JvmInline
    value class Id(val value: String)
}
