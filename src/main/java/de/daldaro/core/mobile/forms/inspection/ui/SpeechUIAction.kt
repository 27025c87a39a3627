/*
 * Closed set of view actions for the speech inspection screen; because the interface is sealed, a
 * when over SpeechUIAction can cover every case without an else.
 */
package de.daldaro.core.mobile.forms.inspection.ui

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier
import de.daldaro.core.viewmodel.ViewAction

sealed interface SpeechUIAction : ViewAction {
    data class AddMobilityForm(val formID: MobilityInspectionFormTypeIdentifier) : SpeechUIAction
    data object Discard : SpeechUIAction
    /**
     * The reason is nullable, so an error can be reported without a message.
     */
    data class ReportAIError(val reason: String?) : SpeechUIAction
    data object Submit : SpeechUIAction
    /**
     * Carries the wanted visibility rather than flipping the current state.
     */
    data class ToggleAddFormMenu(val show: Boolean) : SpeechUIAction
}
