/*
 * Renders the body of an area-selection modal: a scrollable set of AreaTree views built from a
 * flat list of areas, followed by a footer with discard and save buttons, or an empty-state panel
 * when no root area remains. The public composable works out the visible areas and their roots,
 * holds the working selection as remembered state, and hands that state to each AreaTree, which
 * writes changes back through a callback. The selection stays local until the save button passes
 * it to onSelectionChange; discarding only calls onDismiss. While the selection is empty, saving
 * is disabled and a hint is shown.
 */
package de.daldaro.core.mobile.ui.areaselector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.area_selector_discard
import de.daldaro.core.mobile.generated.resources.area_selector_no_areas
import de.daldaro.core.mobile.generated.resources.area_selector_no_permissions
import de.daldaro.core.mobile.generated.resources.area_selector_save
import de.daldaro.core.mobile.generated.resources.area_selector_select_at_least_one
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.ListEmpty
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.areaselector.views.AreaTree
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonShape
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.typography.DaldaroPreview
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Home

/**
 * Callers supply the flat area list, the ids chosen at the start and the ids each tree receives as
 * available to the user, and they get the chosen set back only when save is tapped. Every label
 * defaults to a string resource and can be overridden.
 */
@Suppress("MultipleEmitters")
@Composable
fun AreaSelectionModalContent(
    areas: List<SelectableArea>,
    initialSelection: List<SelectableArea.Id>,
    expandedIds: List<SelectableArea.Id>,
    onSelectionChange: (Set<SelectableArea.Id>) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    discardLabel: UiText = Res.string.area_selector_discard.toUiText(),
    selectAtLeastOneLabel: UiText =
        Res.string.area_selector_select_at_least_one.toUiText(),
    saveLabel: UiText = Res.string.area_selector_save.toUiText(),
    noAreasLabel: UiText = Res.string.area_selector_no_areas.toUiText(),
    noPermissionsLabel: UiText = Res.string.area_selector_no_permissions.toUiText(),
) {
    val allIds = areas.map { it.id }
    // The full id list goes through SelectableAreaUtils.cutOffParentTrail and the ids that remain
    // are mapped back to their areas. mapNotNull drops any id without a matching area, so
    // visibleAreas can be shorter than rootIds.
    val rootIds = SelectableAreaUtils.cutOffParentTrail(allIds, areas)
    val visibleAreas = rootIds.mapNotNull { SelectableAreaUtils.getAreaOrNull(it, areas) }
    val visibleIds = visibleAreas.map { it.id }
    // The state is keyed on initialSelection and areas, so a new value of either, compared by
    // equality, throws away the user's unsaved choices and seeds the state again. Recomposing with
    // equal inputs keeps the edits. Turning the list into a Set removes duplicate ids.
    val selection =
        remember(initialSelection, areas) {
            mutableStateOf<Set<SelectableArea.Id>>(
                SelectableAreaUtils.toOnlyLeafNodes(initialSelection, areas).toSet(),
            )
        }

    // Only areas whose parent is not itself shown become tree roots
    val rootAreas = visibleAreas.filter { it.parentId == null || it.parentId !in visibleIds }

    // Fills the available space on the theme surface. The branch below chooses between the tree
    // plus footer and the empty state.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(MaterialTheme.daldaroColors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when {
            // Trees are drawn only when at least one root exists. An empty area list, or one whose
            // ids all fail to resolve, falls through to the empty state.
            rootAreas.isNotEmpty() -> {
                // weight(1f) gives the scrolling list whatever height the footer leaves, so a long
                // tree scrolls and the footer stays pinned at the bottom.
                Column(
                    modifier =
                        Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(Space.s4),
                    horizontalAlignment = Alignment.Start,
                ) {
                    for (area in rootAreas) {
                        // Each tree receives the whole visibleAreas list and the shared selection.
                        // The callback replaces the set as a whole, which recomposes every tree
                        // and the footer with the new value.
                        AreaTree(
                            rootAreaId = area.id,
                            areas = visibleAreas,
                            depth = 0,
                            selectedAreaLeafIds = selection.value,
                            setSelectedLeafAreaIds = { selected ->
                                selection.value = selected
                            },
                            areaIdsAvailableToUser = expandedIds,
                            text = noPermissionsLabel,
                        )
                    }
                }

                // The footer reads the same state, so its hint and its save button follow every
                // edit made in a tree.
                FooterArea(
                    selected = selection.value,
                    onSelectionChange = onSelectionChange,
                    onDismiss = onDismiss,
                    selectAtLeastOneLabel = selectAtLeastOneLabel,
                    discardLabel = discardLabel,
                    saveLabel = saveLabel,
                )
            }

            else -> {
                NoAreasFound(text = noAreasLabel)
            }
        }
    }
}

/**
 * Emits a divider and then the button block straight into the caller's Column, so it depends on
 * that vertical layout to stack them below the list.
 */
@Composable
private fun FooterArea(
    selected: Set<SelectableArea.Id>,
    onSelectionChange: (Set<SelectableArea.Id>) -> Unit,
    onDismiss: () -> Unit,
    selectAtLeastOneLabel: UiText,
    discardLabel: UiText,
    saveLabel: UiText,
) {
    HorizontalDivider(
        color = MaterialTheme.daldaroColors.outlineVariant,
    )
    Column(
        modifier = Modifier.padding(horizontal = Space.s20, vertical = Space.s16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The hint appears only while nothing is selected, which is exactly when the save button
        // is disabled.
        if (selected.isEmpty()) {
            BodyMedium(
                text = selectAtLeastOneLabel.resolve(),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = Space.s16),
                color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                textAlign = TextAlign.Center,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Space.s16, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons use weight 1f, so the row is split evenly between them.
            DiscardButton(
                onClick = onDismiss,
                text = discardLabel,
                modifier = Modifier.weight(1f),
            )
            // The lambda captures the set from this composition. Because the footer recomposes on
            // each change, that set is the current selection.
            ConfirmationButton(
                selected = selected,
                onClick = { onSelectionChange(selected) },
                text = saveLabel,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * The outline style marks the secondary action. It only forwards onClick and never touches the
 * selection state.
 */
@Composable
private fun DiscardButton(
    onClick: () -> Unit,
    text: UiText,
    modifier: Modifier = Modifier,
) {
    DaldaroButton(
        onClick = onClick,
        modifier = modifier,
        size = DaldaroButtonSize.Large,
        shape = DaldaroButtonShape.Rect,
        style = DaldaroButtonStyle.Outline,
    ) {
        TitleSmallEmphasized(text.resolve())
    }
}

/**
 * Uses the primary style and is enabled only for a non-empty set, so this button never calls
 * onSelectionChange with an empty selection.
 */
@Composable
private fun ConfirmationButton(
    selected: Set<SelectableArea.Id>,
    onClick: () -> Unit,
    text: UiText,
    modifier: Modifier = Modifier,
) {
    DaldaroButton(
        onClick = onClick,
        modifier = modifier,
        size = DaldaroButtonSize.Large,
        shape = DaldaroButtonShape.Rect,
        style = DaldaroButtonStyle.Primary,
        enabled = selected.isNotEmpty(),
    ) {
        TitleSmallEmphasized(text.resolve())
    }
}

/**
 * Centers the empty-list message and the home icon in padded, full-size space.
 */
@Composable
private fun NoAreasFound(text: UiText) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(Space.s20),
        contentAlignment = Alignment.Center,
    ) {
        ListEmpty(
            title = text.resolve(),
            icon = DaldaroIcons.Home,
        )
    }
}

/**
 * The sample data forms two hierarchies. Area 1 parents 2, which parents 3, 4 and 5, and 3 parents
 * 6 and 7. Area 8 parents 9. If all nine ids stay visible, only 1 and 8 lack a visible parent and
 * become roots.
 */
@Composable
@DaldaroPreview
private fun AreaSelectionModalContentPreview() {
    val areas =
        listOf(
            SelectableArea(
                id = SelectableArea.Id("1"),
                label = "Building A".toUiText(),
                parentId = null,
                description = null,
            ),
            SelectableArea(
                id = SelectableArea.Id("2"),
                label = "Floor 1".toUiText(),
                parentId = SelectableArea.Id("1"),
                description = null,
            ),
            SelectableArea(
                id = SelectableArea.Id("3"),
                label = "Floor 2".toUiText(),
                parentId = SelectableArea.Id("2"),
                description = null,
            ),
            SelectableArea(
                id = SelectableArea.Id("4"),
                label = "Room 101".toUiText(),
                parentId = SelectableArea.Id("2"),
                description = null,
            ),
            SelectableArea(
                id = SelectableArea.Id("5"),
                label = "Room 102".toUiText(),
                parentId = SelectableArea.Id("2"),
                description = null,
            ),
            SelectableArea(
                id = SelectableArea.Id("6"),
                label = "Room 201".toUiText(),
                parentId = SelectableArea.Id("3"),
                description = null,
            ),
            SelectableArea(
                id = SelectableArea.Id("7"),
                label = "Room 202".toUiText(),
                parentId = SelectableArea.Id("3"),
                description = null,
            ),
            SelectableArea(
                id = SelectableArea.Id("8"),
                label = "Building B".toUiText(),
                parentId = null,
                description = null,
            ),
            SelectableArea(
                id = SelectableArea.Id("9"),
                label = "Room B1".toUiText(),
                parentId = SelectableArea.Id("8"),
                description = null,
            ),
        )

    AppTheme {
        // Areas 4 and 6 start selected, and all nine ids are passed as available to the user. The
        // onSelectionChange lambda ignores the saved set.
        AreaSelectionModalContent(
            areas = areas,
            initialSelection =
                listOf("4", "6").map { SelectableArea.Id(it) },
            expandedIds =
                listOf("1", "2", "3", "4", "5", "6", "7", "8", "9").map { SelectableArea.Id(it) },
            onSelectionChange = { _ -> },
            onDismiss = {},
        )
    }
}

@Composable
@DaldaroPreview
private fun AreaSelectionModalContentEmptyPreview() {
    AppTheme { }
}
