/*
 * Shows a modal list from which one measure action can be picked for a form card.
 * MeasureActionModal walks the fixed MeasureActions order, keeps only entries in visibleActions,
 * and draws one ActionItem row per entry with dividers between rows. ActionItem colors a row by
 * whether it is selected, and dims it and blocks taps when it is disabled. Tapping a row only
 * reports the action through onSelect, so the caller keeps the chosen action and passes it back in
 * as action. Three previews render the modal with all, partly disabled and partly hidden actions.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_action_modal_title
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.check
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction

/**
 * Fixes the top-to-bottom order of the rows; an action absent from this list is never shown, even
 * if it is in visibleActions.
 */
private val MeasureActions =
    listOf(
        MeasureAction.DONE,
        MeasureAction.REFUSED,
        MeasureAction.DEVIATION,
        MeasureAction.POSTPONEMENT,
        MeasureAction.RESIDENT_ABSENT,
        MeasureAction.NOT_NEEDED,
        MeasureAction.NOT_DONE
    )

@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun MeasureActionModal(
    action: MeasureAction,
    disabledActions: Set<MeasureAction>,
    visibleActions: Set<MeasureAction>,
    onSelect: (MeasureAction) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty PaddingValues gives zero content padding, so row backgrounds and dividers reach the
    // modal edges.
    BaseModal(
        onClose = onClose,
        true,
        modifier = modifier,
        title = ModalTitle.resolve(),
        contentPadding = PaddingValues()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The index counts only the filtered rows, so it runs from 0 to the number of shown
            // rows minus one.
            MeasureActions
                .filter { it in visibleActions }
                .forEachIndexed { index, measureAction ->
                    val selected = measureAction == action
                    // This is true when the action is not in disabledActions and is passed on as
                    // enabled, so a listed action is dimmed and cannot be tapped.
                    val disabled = measureAction !in disabledActions
                    ActionItem(
                        action = measureAction,
                        selected = selected,
                        enabled = disabled,
                        onClick = {
                            onSelect(measureAction)
                        }
                    )

                    // Skips the divider after the last row by comparing against the size of
                    // visibleActions. With all seven actions visible, rows 0 to 5 get a divider
                    // and row 6 does not. In the hidden preview, five rows leave dividers under
                    // rows 0 to 3.
                    if (index != visibleActions.size - 1) {
                        HorizontalDivider()
                    }
                }
        }
    }
}

/**
 * Draws one row: a leading icon, the label and, only when selected, a trailing check mark.
 */
@Composable
private fun ActionItem(
    action: MeasureAction,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A selected row uses the accent container background with its matching content color, while
    // other rows use the surface with low-emphasis text.
    val backgroundColor = if (selected) {
        MaterialTheme.daldaroColors.primaryAccentContainer
    } else {
        MaterialTheme.daldaroColors.surface
    }
    val textColor = if (selected) {
        MaterialTheme.daldaroColors.onPrimaryAccentContainer
    } else {
        MaterialTheme.daldaroColors.onSurfaceLowEmphasis
    }
    // Disabled actions are shown with a dimmed content color
    val contentColor = if (!enabled) textColor.copy(alpha = 0.38f) else textColor
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Background is applied before clickable and padding, so the colored area and the tap
        // target cover the whole padded row. With enabled false, clickable ignores taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(
                    horizontal = Space.s20,
                    vertical = Space.s16
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both icons have a null contentDescription, so the label text carries the meaning.
            Icon(
                imageVector = action.getIcon(),
                contentDescription = null,
                modifier = Modifier.size(Space.s20),
                tint = contentColor
            )
            Spacer(Modifier.width(Space.s12))
            // The weight of 1f lets the label take the spare width, which pushes the check mark to
            // the row's end.
            TitleSmallEmphasized(
                text = action.uiText.resolve(),
                modifier = Modifier.weight(1f),
                color = contentColor
            )
            if (selected) {
                Icon(
                    imageVector = DaldaroIcons.check,
                    contentDescription = null,
                    tint = contentColor
                )
            }
        }
    }
}

/**
 * Preview with every action visible, none disabled and DONE selected.
 */
@Composable
private fun MeasureActionModalPreview() {
    AppTheme {
        MeasureActionModal(
            action = MeasureAction.DONE,
            disabledActions = emptySet(),
            visibleActions = MeasureActions.toSet(),
            onSelect = {},
            onClose = {}
        )
    }
}

/**
 * Same setup, but DEVIATION and POSTPONEMENT are dimmed and ignore taps.
 */
@Composable
private fun MeasureActionModalWithDisabledPreview() {
    AppTheme {
        MeasureActionModal(
            action = MeasureAction.DONE,
            disabledActions = setOf(MeasureAction.DEVIATION, MeasureAction.POSTPONEMENT),
            visibleActions = MeasureActions.toSet(),
            onSelect = {},
            onClose = {}
        )
    }
}

/**
 * Same setup, but NOT_NEEDED and NOT_DONE are filtered out, leaving five rows.
 */
@Composable
private fun MeasureActionModalWithHiddenPreview() {
    AppTheme {
        MeasureActionModal(
            action = MeasureAction.DONE,
            disabledActions = emptySet(),
            visibleActions = MeasureActions.toSet() - setOf(MeasureAction.NOT_NEEDED, MeasureAction.NOT_DONE),
            onSelect = {},
            onClose = {}
        )
    }
}

/**
 * Built once at file level and resolved to text during composition, when BaseModal receives its
 * title.
 */
private val ModalTitle =
    Res.string.speech_ui_formcard_measures_action_modal_title.toUiText()
