/*
 * Defines the closed set of user actions that the hospital speech UI passes to its view model.
 * Because the interface is sealed, a when over it can be exhaustive, and any new subtype must be
 * handled in every such branch.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.viewmodel.ViewAction

sealed interface HospitalSpeechUiViewAction : ViewAction {
    data object Submit : HospitalSpeechUiViewAction

    data object Discard : HospitalSpeechUiViewAction

    data object CloseSubmitErrorModal : HospitalSpeechUiViewAction

    data class UpdateState(val update: UpdateUserState) : HospitalSpeechUiViewAction

    data class SetUserFormFilter(val formIdentifier: FormIdentifier, val userFormFilter: UserFormFilter) : HospitalSpeechUiViewAction

    data object ShowPatientSelection : HospitalSpeechUiViewAction

    data object ClosePatientSelection : HospitalSpeechUiViewAction

    data class ManuallySelectPatient(val patientId: String) : HospitalSpeechUiViewAction

    /**
     * The reason is nullable, so an error can be reported with no explanation attached.
     */
    data class ReportError(val reason: String?) : HospitalSpeechUiViewAction
}
