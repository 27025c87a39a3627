/*
 * Shows the patient picker for a speech result that requires a patient, highlighting at most the
 * one patient already selected.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModal

@Composable
fun HospitalRequiredPatientSelectionModal(
    selection: HospitalSpeechUiScreenState.ContentState.SpeechResults.RequiredPatientSelection,
    onPatientSelected: (patientId: String) -> Unit,
) {
    // The dismiss callback is empty, so only a patient click reaches the caller; listOfNotNull
    // turns a null selection into an empty list.
    HospitalPatientSelectionModal(
        patients = selection.patients,
        onDismiss = { },
        onPatientClick = onPatientSelected,
        text = selection.reasonHint,
        selectedPatientIds = listOfNotNull(selection.selectedPatientId),
    )
}
