/*
 * Treats a flat list of areas as a tree linked by parentId and converts selections between forms:
 * expanding to descendants, merging complete sibling groups into their parent, reducing to leaves
 * and trimming single-child chains. Each lookup scans the whole list, and most helpers throw via
 * getAreaOrThrow for an id not in it. mergeToParentsIfPossible builds on fillUp, which builds on
 * fillOutChildren.
 */
package de.daldaro.core.mobile.ui.areaselector

object SelectableAreaUtils {
    fun getAreaOrNull(areaId: SelectableArea.Id, areas: List<SelectableArea>): SelectableArea? =
        areas.find { it.id == areaId }

    /**
     * error throws IllegalStateException, which the callers below pass on for unknown ids.
     */
    fun getAreaOrThrow(areaId: SelectableArea.Id, areas: List<SelectableArea>): SelectableArea =
        areas.find { it.id == areaId }
            ?: error("Area with id $areaId not found")

    /**
     * Depth-first, so A with children B and C, where B has child D, gives [B, D, C].
     */
    private fun getAllChildren(
        areaId: SelectableArea.Id,
        areas: List<SelectableArea>,
    ): List<SelectableArea> =
        getChildren(areaId, areas).fold(emptyList()) { acc, child ->
            acc + child + getAllChildren(child.id, areas)
        }

    /**
     * The id check stops an area that names itself as parent from counting as its own child.
     */
    fun getChildren(
        areaId: SelectableArea.Id,
        areas: List<SelectableArea>,
    ): List<SelectableArea> =
        areas.filter { it.parentId == areaId && it.id != areaId }

    /**
     * Returns null for a root or for a parent missing from the list, and throws if the area itself
     * is missing.
     */
    private fun getParent(areaId: SelectableArea.Id, areas: List<SelectableArea>): SelectableArea? {
        val area = getAreaOrThrow(areaId, areas)
        return area.parentId?.let { parentId ->
            areas.find {
                it.id == parentId
            }
        }
    }

    /**
     * Returns the highest ancestor reachable through listed parents, or the area itself.
     */
    private fun getTopParent(
        areaId: SelectableArea.Id,
        areas: List<SelectableArea>,
    ): SelectableArea.Id {
        val area = getAreaOrThrow(areaId, areas)
        return area.parentId?.let { parentId ->
            if (getParent(area.id, areas) != null) {
                getTopParent(parentId, areas)
            } else {
                area.id
            }
        } ?: area.id
    }

    /**
     * Vacuously true for an area without children.
     */
    private fun areAllChildrenPresent(
        areas: List<SelectableArea>,
        areaIds: List<SelectableArea.Id>,
        areaId: SelectableArea.Id,
    ): Boolean = getChildren(areaId, areas).all { areaIds.contains(it.id) }

    /**
     * returns all descendants of the area that are not parents of any other area
     */
    fun getAllLeafs(areaId: SelectableArea.Id, areas: List<SelectableArea>): List<SelectableArea> =
        getAllChildren(
            areaId,
            areas,
        ).filter { checkIsLeaf(it.id, areas) }

    fun checkIsLeaf(areaId: SelectableArea.Id, areas: List<SelectableArea>): Boolean =
        areas.none { it.parentId == areaId }

    fun toOnlyLeafNodes(
        areaIds: List<SelectableArea.Id>,
        areas: List<SelectableArea>,
    ): List<SelectableArea.Id> {
        // Distinct, so a leaf selected together with its ancestor appears once.
        val allSelectedLeafAreas = areaIds.filter { checkIsLeaf(it, areas) }
        val allLeafsOfAreasWithoutChildren =
            areaIds.flatMap { getAllLeafs(it, areas) }.map { it.id }
        return (allSelectedLeafAreas + allLeafsOfAreasWithoutChildren).distinct()
    }

    /**
     * cuts off the parent trail if there is only one selected. even with a chain of only children
     */
    fun cutOffParentTrail(
        areaIds: List<SelectableArea.Id>,
        areas: List<SelectableArea>,
    ): List<SelectableArea.Id> {
        // Loops because dropping a top area makes its only child the new top: the chain A→B→C
        // gives [C], while A→B, with B's children C and D, gives [B, C, D].
        var currentAreas = areaIds
        while (currentAreas.any { cutOffFilterCondition(areas, it, currentAreas) }) {
            currentAreas = currentAreas.filterNot { cutOffFilterCondition(areas, it, currentAreas) }
        }
        return currentAreas
    }

    /**
     * Lookups use only the selected areas, so an unselected parent counts as none and unselected
     * children are not counted.
     */
    private fun cutOffFilterCondition(
        areas: List<SelectableArea>,
        areaId: SelectableArea.Id,
        currentAreas: List<SelectableArea.Id>,
    ): Boolean = getParent(
        areaId,
        areas.filter {
            currentAreas.contains(
                it.id,
            )
        },
    ) == null &&
        getChildren(
            areaId,
            areas.filter {
                currentAreas.contains(
                    it.id,
                )
            },
        ).size == 1

    private fun fillOutChildren(
        areaIds: List<SelectableArea.Id>,
        areas: List<SelectableArea>,
    ): List<SelectableArea.Id> =
        areaIds
            .fold<SelectableArea.Id, List<SelectableArea>>(emptyList()) { acc, areaId ->
                acc + getAllChildren(areaId, areas)
            }.map { area -> area.id }
            .let { (areaIds + it).distinct() }

    fun fillUp(
        areaIds: List<SelectableArea.Id>,
        areas: List<SelectableArea>,
    ): List<SelectableArea.Id> {
        val selectableAreas = mutableListOf<SelectableArea.Id>()
        selectableAreas.addAll(fillOutChildren(areaIds, areas))
        // Walks each chain to the root even past incomplete levels, and parents added earlier
        // count as present, so grandparents fill in after their children.
        areaIds.forEach { areaId ->
            var selectedArea = getAreaOrThrow(areaId, areas)
            while (true) {
                val parentId = selectedArea.parentId
                val parent = if (parentId == null) null else getAreaOrNull(parentId, areas)
                // Ends at a root or at a parent id not in the list.
                val parentIdNotNull = parent ?: break
                if (areAllChildrenPresent(
                        areas,
                        selectableAreas,
                        parentIdNotNull.id,
                    )
                ) {
                    selectableAreas.add(parentIdNotNull.id)
                }
                selectedArea = parentIdNotNull
            }
        }
        // Siblings X and Y under P each add P, which is why distinct is needed.
        return selectableAreas.distinct()
    }

    /**
     * Returns null when the top ancestors differ or the list is empty.
     */
    fun getSharedParent(areaIds: List<SelectableArea.Id>, areas: List<SelectableArea>): SelectableArea.Id? {
        var sharedParent: SelectableArea.Id? = null
        for (areaId in areaIds) {
            val parentId = getTopParent(areaId, areas)
            if (sharedParent == null) {
                sharedParent = parentId
            } else if (sharedParent != parentId) {
                return null
            }
        }
        return sharedParent
    }

    /**
     * Selecting X and Y under P makes fillUp give [X, Y, P], then X and Y are dropped because
     * their parent is present, leaving [P].
     */
    fun mergeToParentsIfPossible(
        areaIds: List<SelectableArea.Id>,
        areas: List<SelectableArea>,
    ): List<SelectableArea.Id> {
        val allRelevantParents = fillUp(areaIds, areas)
        return allRelevantParents.filterNot {
            val parent = getParent(it, areas)
            parent != null && allRelevantParents.contains(parent.id)
        }
    }
}
