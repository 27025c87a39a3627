/*
 * Shows a full-screen modal where the user picks one measure action from a fixed list of DONE and
 * NOT_DONE. MeasureActionModal walks that list and renders each entry as an ActionItem row, with
 * dividers between rows. A row is selected when it equals selectedAction and disabled when it is
 * in disabledActions. A tap passes the tapped action to onActionSelected, and closing the modal
 * calls onDismiss.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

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
import de.daldaro.core.mobile.ui.voizeicons.Check
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction

/**
 * Builds one full-width row whose background and content colors follow isSelected, with the
 * content dimmed when enabled is false.
 */
@Composable
private fun ActionItem(
    action: MeasureAction,
    isSelected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val containerColor =
        if (isSelected) {
            MaterialTheme.daldaroColors.primaryAccentContainer
        } else {
            MaterialTheme.daldaroColors.surface
        }

    val baseContentColor =
        if (isSelected) {
            MaterialTheme.daldaroColors.onPrimaryAccentContainer
        } else {
            MaterialTheme.daldaroColors.onSurfaceLowEmphasis
        }

    // Disabled items keep their color but are dimmed
    val contentColor =
        if (!enabled) {
            // Only the content alpha drops and the background is left alone. So a row that is both
            // selected and disabled keeps the accent background and shows onPrimaryAccentContainer
            // at 38% opacity.
            baseContentColor.copy(alpha = 0.38f)
        } else {
            baseContentColor
        }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding is applied after clickable, so the tap area and ripple include the padding. When
        // enabled is false, clickable ignores taps.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(containerColor)
                    .clickable(
                        enabled = enabled,
                        onClick = onClick,
                    ).padding(horizontal = Space.s20, vertical = Space.s16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = action.getIcon(),
                contentDescription = null,
                modifier = Modifier.size(Space.s20),
                tint = contentColor,
            )

            Spacer(Modifier.width(Space.s12))

            // The weight takes the remaining width, so the trailing check icon stays at the row's
            // end edge.
            TitleSmallEmphasized(
                text = action.uiText.resolve(),
                modifier = Modifier.weight(1f),
                color = contentColor,
            )

            // Only the selected row gets a check mark. Both icons have a null contentDescription,
            // so the text is the row's only label.
            if (isSelected) {
                Icon(
                    imageVector = DaldaroIcons.Check,
                    contentDescription = null,
                    tint = contentColor,
                )
            }
        }
    }
}

/**
 * This list order sets the row order, with DONE shown first.
 */
private val MeasureActions: List<MeasureAction> =
    listOf(MeasureAction.DONE, MeasureAction.NOT_DONE)

/**
 * Built once when the file loads and resolved on each composition, so it follows the current
 * locale.
 */
private val ModalTitle = Res.string.speech_ui_formcard_measures_action_modal_title.toUiText()

@Composable
fun MeasureActionModal(
    selectedAction: MeasureAction,
    disabledActions: Set<MeasureAction>,
    onActionSelected: (MeasureAction) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The empty content padding lets rows and dividers span the modal edge to edge.
    BaseModal(
        onClose = onDismiss,
        fullScreen = true,
        modifier = modifier,
        title = ModalTitle.resolve(),
        contentPadding = PaddingValues(),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Selection and disabling are checked separately, so the selected action may also
                // be disabled. If selectedAction is not in the list, no row shows as selected.
                MeasureActions.forEachIndexed { index, action ->
                    val isSelected = action == selectedAction
                    val isDisabled = disabledActions.contains(action)

                    ActionItem(
                        action = action,
                        isSelected = isSelected,
                        enabled = !isDisabled,
                        onClick = { onActionSelected(action) },
                    )

                    // Dividers go only between rows: with two actions, index 0 gets one and index
                    // 1 (lastIndex) does not.
                    if (index != MeasureActions.lastIndex) {
                        HorizontalDivider()
                    }
                }
            }
        },
    )
}

@Composable
private fun MeasureActionModalDonePreview() {
    AppTheme {
        MeasureActionModal(
            selectedAction = MeasureAction.DONE,
            disabledActions = emptySet(),
            onActionSelected = {},
            onDismiss = {},
        )
    }
}

/**
 * Renders DONE as selected while NOT_DONE is disabled, showing the dimmed, untappable row.
 */
@Composable
private fun MeasureActionModalWithDisabledPreview() {
    AppTheme {
        MeasureActionModal(
            selectedAction = MeasureAction.DONE,
            disabledActions = setOf(MeasureAction.NOT_DONE),
            onActionSelected = {},
            onDismiss = {},
        )
    }
}
