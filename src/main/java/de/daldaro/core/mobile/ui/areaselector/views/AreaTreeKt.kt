@file:JvmName("AreaTreeKt")

package de.daldaro.core.mobile.ui.areaselector.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.areaselector.SelectableArea
import de.daldaro.core.mobile.ui.areaselector.SelectableAreaUtils
import de.daldaro.core.mobile.ui.uitext.UiText

/**
 * A single SelectableArea as a list item with its children instantiated as area trees.
 *
 * @param rootAreaId: the root id of the tree that this item allow the expansion of
 * @param areas: the list of all areas of the organization
 * @param depth: the current depth, used for the indent
 * @param selectedAreaLeafIds: a set of currently selected leaf areas, meaning areas without any children.
 *                             That's used to determine whether the area or some children of it are selected, allowing
 *                             parents to be half selected.
 * @param setSelectedLeafAreaIds: a callback to notify the tree that the selection of areas was changed.
 *                                This will be called with a set of leaf area Ids.
 * @param areaIdsAvailableToUser: a list of all areas that the user has access to
 */
@Composable
fun AreaTree(
    rootAreaId: SelectableArea.Id,
    areas: List<SelectableArea>,
    depth: Int,
    selectedAreaLeafIds: Set<SelectableArea.Id>,
    setSelectedLeafAreaIds: (Set<SelectableArea.Id>) -> Unit,
    areaIdsAvailableToUser: List<SelectableArea.Id>,
    text: UiText,
    modifier: Modifier = Modifier,
) {
    /**
     * The tree state is rebuilt whenever one of the `remember` keys changes,
     * so the selection is updated properly when the data changes.
     *
     * The construction of the tree state will be triggered by:
     * - `setSelectedLeafAreaIds`
     * - `selectedAreaLeafIds`
     * - `rootAreaId`
     * - `areas`
     * - `areaIdsAvailableToUser`
     */
    val treeStateRemember = remember(
        setSelectedLeafAreaIds,
        selectedAreaLeafIds,
        rootAreaId,
        areas,
        areaIdsAvailableToUser
    ) {
        // Selection flags are computed once when the state is built. They change only when a new
        // selection set, or another key, arrives from the caller.
        mutableStateOf(
            AreaTreeState(
                setSelectedLeafAreaIds = setSelectedLeafAreaIds,
                selectedAreaLeafIds = selectedAreaLeafIds,
                rootAreaId = rootAreaId,
                areas = areas,
                areaIdsAvailableToUser = areaIdsAvailableToUser,
                areaUtils = SelectableAreaUtils
            )
        )
    }

    /**
     * Local collapsed flag, initialized with the default value of the tree state.
     * It is reset when `areaIdsAvailableToUser` changes.
     */
    val localCollapseState = remember(areaIdsAvailableToUser) {
        // Keyed only on the user's available areas, so a selection change that rebuilds the tree
        // state keeps the user's expanded or collapsed choice. The default is read only when this
        // state is first created.
        mutableStateOf(treeStateRemember.value.defaultCollapsed)
    }

    // If the area is null, it means that the ID used to build the state doesn't match any of the existing areas
    val areaState = treeStateRemember.value
    val area = areaState.area
    // An id with no matching area renders nothing: no item, no divider and no children.
    if (area != null) {
        val collapsed = localCollapseState.value
        val isHalfSelected = areaState.isHalfSelected
        val isSelected = areaState.isSelected
        val isAccessKnowable = areaState.isAccessKnowable
        val hasAccess = areaState.hasAccess
        val isLeaf = areaState.isLeaf

        // onSelected callback for the list item
        val onSelected = areaState::onSelect

        // Collapsed setter that will be consumed by the list item
        val setCollapsed = {
            newCollapsedValue: Boolean -> localCollapseState.value = newCollapsedValue
        }

        Column(modifier = modifier,
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start) {
            // Depth becomes the indent count, so the top row is indented by whatever depth the
            // caller passes in.
            AreaListItem(
                area = area,
                level = depth,
                isSelected = isSelected,
                isHalfSelected = isHalfSelected,
                hideExpandButton = isLeaf,
                isExpanded = !collapsed,
                onExpandClick = onSelected,
                onCheckedChange = { expanded -> setCollapsed(!expanded) },
                showTitleHint = isAccessKnowable,
                isMissingPermissions = !hasAccess,
                text = text
            )

            HorizontalDivider()

            // Children are composed only while expanded. Collapsing drops their remembered state,
            // so on re-expand each child starts again from its own default collapse value.
            if (!collapsed) {
                // Each child builds its own state from the full area list and the same selection,
                // one level deeper.
                areaState.childAreas.forEach {
                    // Recursively call AreaTree for the children
                    AreaTree(
                        it.id,
                        areas,
                        depth + 1,
                        selectedAreaLeafIds,
                        setSelectedLeafAreaIds,
                        areaIdsAvailableToUser,
                        text
                    )
                }
            }
        }
    }
}
