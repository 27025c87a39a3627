/*
 * Three states for a patient bubble: loading, an unknown patient, or a known patient carrying its
 * Patient data.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.views

import de.daldaro.core.shared.forms.hospital.datamodel.Patient

sealed interface HospitalPatientBubbleState {
    data object Loading : HospitalPatientBubbleState
    data object UnknownPatient : HospitalPatientBubbleState
    data class KnownPatient(val patient: Patient) : HospitalPatientBubbleState
}
