package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModal

@Composable
fun HospitalRequiredPatientSelectionModal(
    selection: HospitalSpeechUiScreenState.ContentState.SpeechResults.RequiredPatientSelection,
    onPatientSelected: (patientId: String) -> Unit,
) {
    HospitalPatientSelectionModal(
        patients = selection.patients,
        onDismiss = { },
        onPatientClick = onPatientSelected,
        reasonHint = selection.reasonHint,
        canClose = false,
        preselectedPatientIds = listOfNotNull(selection.selectedPatientId),
    )
}
