package de.daldaro.core.mobile.ui.areaselector.views

import de.daldaro.core.mobile.ui.areaselector.SelectableArea
import de.daldaro.core.mobile.ui.areaselector.SelectableAreaUtils

/**
 * This class holds the state of a tree: the current area and its leaf areas (if any)
 */
@Suppress("ConstructorParameterNaming")
class AreaTreeState(
    private val setSelectedLeafAreaIds: (Set<SelectableArea.Id>) -> Unit,
    private val selectedAreaLeafIds: Set<SelectableArea.Id>,
    private val rootAreaId: SelectableArea.Id,
    areas: List<SelectableArea>,
    areaIdsAvailableToUser: List<SelectableArea.Id>,
    areaUtils: SelectableAreaUtils
) {
    // The current area for which we are building this state
    val area = areas.firstOrNull { it.id == rootAreaId }

    // Children areas of the current rootAreaId
    val childAreas = areaUtils.getChildren(rootAreaId, areas)

    val isLeaf: Boolean = areaUtils.checkIsLeaf(rootAreaId, areas)

    val allLeafs = areaUtils.getAllLeafs(rootAreaId, areas)

    /**
     * Determines if some leaf area is selected.
     * We want to determine if `selectedAreaLeafIds` contains at least one of the leaf areas.
     */
    private val isSomeLeafSelected = allLeafs.any {
        // The selection holds leaf ids, so membership is checked against this area's leaves.
        selectedAreaLeafIds.contains(it.id)
    }

    /**
     * Determines if the list of available areas for the current user is not empty.
     */
    val isAccessKnowable = areaIdsAvailableToUser.isNotEmpty()

    /**
     * Determines if the current area is in the list of areas available to the current user
     */
    val hasAccess = areaIdsAvailableToUser.contains(area?.id)

    /**
     * Determines if the current area is selected.
     * If the current area is a leaf, we need to check if `selectedAreaLeafId` contains the current area id.
     * If the current area is NOT a leaf, we need to check if we have ALL leaf areas selected.
     */
    val isSelected = if (isLeaf) {
        selectedAreaLeafIds.contains(rootAreaId)
    } else {
        // A non-leaf with no leaves counts as selected, since all() on an empty list is true.
        // Example: with leaves A, B, C and {A} selected, the parent is not selected but is
        // half-selected and expanded by default.
        allLeafs.all {
            selectedAreaLeafIds.contains(it.id)
        }
    }

    /**
     * Specifies the default collapsing state of an Area. Will be built this way:
     * - if isSelected or isSomeLeafSelected then the item will be expanded by default
     * - otherwise it will be collapsed
     *
     * The value will then be used to drive local state of the AreaListItem
     */
    val defaultCollapsed = !isSomeLeafSelected && !isSelected

    /**
     * Determines whether an Area is half-selected. It will be computed:
     *
     * - if some leaf is selected but all leafs are NOT selected then area is half-selected
     * - otherwise not half-selected. (This area is either completely selected or unselected)
     */
    val isHalfSelected = isSomeLeafSelected && !isSelected

    /**
     * Callback invoked when an area is selected. We have 2 cases to consider:
     *
     * - isLeaf = true: the selection is updated with the current area only.
     * - isLeaf = false: the selection is updated with all the leafs of the current area.
     *
     * Then we check in any case is the area was already selected or not:
     *
     * - if it was selected, then we remove those from the current selection
     * - if not, we append them;
     */
    fun onSelect() {
        // If localRootArea is a leaf then we want to update the currently selected list
        if (isLeaf) {
            // A leaf id that matches no area leaves the selection untouched.
            val localRootArea = area ?: return
            if (isSelected) {
                // The selection is never changed in place. The callback gets a new set, and fresh
                // state is built once that set comes back as a remember key.
                setSelectedLeafAreaIds(selectedAreaLeafIds - localRootArea.id)
            } else {
                setSelectedLeafAreaIds(selectedAreaLeafIds + localRootArea.id)
            }
        } else {
            // If localRootArea is not a leaf then we want to update the currently selected list
            // with all leaf areas that are available under localRootArea
            val localRootAreas = allLeafs.map { it.id }.toSet()
            // A half-selected area counts as not selected here, so clicking it adds every leaf:
            // {A} becomes {A, B, C}. Clicking again removes all three.
            if (isSelected) {
                setSelectedLeafAreaIds(selectedAreaLeafIds - localRootAreas)
            } else {
                setSelectedLeafAreaIds(selectedAreaLeafIds + localRootAreas)
            }
        }
    }
}
