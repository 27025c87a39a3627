package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import kotlinx.datetime.LocalTime

@Composable
internal fun TimePrompt(
    time: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Time,
    enabled: Boolean,
    onResult: (LocalTime) -> Unit,
    modifier: Modifier = Modifier,
) {
    TimePickerFieldToModal(
        time = time.value,
        enabled = enabled,
        onTimeSelected = onResult,
        modifier = modifier,
    )
}
