/*
 * Renders the mileage card of a vehicle inspection form: a gauge circle, a tappable amount field,
 * and either a tappable unit field or a fixed "KM" label. MileageFormCard keeps one nullable
 * ShownModal state. Tapping a field sets that state, and the when after the card composes the
 * matching picker modal. Each modal reports through onValueChanged and clears the state on confirm
 * or dismiss. Amount and unit are reported separately: each callback builds a UserMileageValue
 * with the other field set to null.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.daldaro.core.mobile.forms.inspection.ui.formcards.EditableFormValueField
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCard
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.pickers.DigitNumberPicker
import de.daldaro.core.mobile.ui.components.pickers.DigitNumberPickerState
import de.daldaro.core.mobile.ui.components.pickers.SingleSelectPickerModal
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.modal.ModalAction
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState.VehicleInspectionUserState.UserMileageValue

/**
 * Draws an empty 30 dp circle in the surfaceContainerHighContrast color, with nothing inside it.
 */
@Composable
private fun LowContrastGaugeIcon() {
    val color = MaterialTheme.daldaroColors.surfaceContainerHighContrast
    Surface(
        modifier = Modifier.size(30.dp),
        shape = CircleShape,
        color = color,
    ) {
    }
}

@Composable
fun MileageFormCard(
    value: VehicleInspectionFormCardState.MileageValue,
    enabled: Boolean,
    units: MileageFormCardSupportedUnits,
    mode: InspectionFormCardMode,
    onValueChanged: (UserMileageValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because this is a single value, at most one picker is open at a time, and opening one
    // replaces the other. Null means no modal is shown.
    var shownModal: ShownModal? by remember {
        mutableStateOf(null)
    }
    // The test tag is added on top of the caller's modifier, and the result is passed to the card
    // as a whole.
    val testTag = modifier.daldaroTestTag("mobility-mileage-form-card")
    InspectionFormCard(
        mode = mode,
        isSubmitEnabled = enabled,
        modifier = testTag,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LowContrastGaugeIcon()
            EditableFormValueField(
                value = value.amount,
                onClick = { shownModal = ShownModal.MILEAGE_PICKER },
            )
            // With KM_ONLY nothing sets UNIT_PICKER, so the unit modal can't open from this card.
            // With ALL, a null unit passes a null value to the field.
            when (units) {
                MileageFormCardSupportedUnits.ALL -> {
                    EditableFormValueField(
                        value = value.unit?.label(),
                        onClick = { shownModal = ShownModal.UNIT_PICKER },
                    )
                }
                MileageFormCardSupportedUnits.KM_ONLY -> {
                    TitleSmall(text = "KM")
                }
            }
        }
    }
    // The modals are composed beside the card rather than inside its content, and are driven only
    // by shownModal.
    when (shownModal) {
        ShownModal.UNIT_PICKER -> {
            UnitPickerModal(
                unit = value.unit,
                onSelected = { pickedUnit ->
                    onValueChanged(UserMileageValue(null, pickedUnit?.name))
                    shownModal = null
                },
                onDismiss = {
                    shownModal = null
                },
            )
        }
        ShownModal.MILEAGE_PICKER -> {
            MileagePickerModal(
                amount = value.amount ?: 0,
                onConfirm = {
                    onValueChanged(UserMileageValue(it.toDouble(), null))
                    shownModal = null
                },
                onDismiss = {
                    shownModal = null
                },
            )
        }
        // No modal is composed while the state is null.
        null -> {}
    }
}

@Composable
@Preview
private fun MileageFormCardPreview() {
    // AppTheme is given empty content here, so the preview shows no card.
    AppTheme {
    }
}

private enum class ShownModal {
    MILEAGE_PICKER,
    UNIT_PICKER,
}

@Composable
private fun MileagePickerModal(amount: Int, onConfirm: (Int) -> Unit, onDismiss: () -> Unit) {
    // remember builds the state once each time the modal enters composition. Later amount changes
    // don't reset a value the user is editing, and reopening the modal starts again from the
    // current amount.
    val numberPickerState = remember { DigitNumberPickerState(amount, 7) }
    BaseModal(
        title = "Kilometerstand",
        actions = listOf(
            ModalAction.Cancel(action = onDismiss),
            ModalAction.Primary("Übernehmen", action = { onConfirm(numberPickerState.currentValue) }),
        ),
    ) {
        DigitNumberPicker(
            state = numberPickerState,
            style = TextStyle(fontSize = 30.sp),
        )
    }
}
@Composable
private fun UnitPickerModal(
    unit: VehicleInspectionFormCardState.MileageValue.MileageUnit?,
    onSelected: (VehicleInspectionFormCardState.MileageValue.MileageUnit?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Every MileageUnit entry becomes an option with its label, in declaration order, and the
    // current unit is passed in as the preselected option.
    val options =
        VehicleInspectionFormCardState.MileageValue.MileageUnit.entries.associateWith { it.label() }
    SingleSelectPickerModal(
        title = "Einheit",
        onDismiss = onDismiss,
        options = options,
        selectedOption = unit,
        onOptionSelected = onSelected,
    )
}
