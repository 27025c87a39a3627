/*
 * Feeds a form's date answer into the shared date field and forwards the picked LocalDate
 * unchanged to onDateSelected, leaving any update of the answer to the caller.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import kotlinx.datetime.LocalDate

@Composable
internal fun DatePrompt(
    date: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Date,
    enabled: Boolean,
    onDateSelected: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
) {
    DatePickerFieldToModal(
        date = date.value,
        enabled = enabled,
        onDateSelected = onDateSelected,
        modifier = modifier,
    )
}
