/*
 * Contract that turns an elevator card action into its effect, one call per action.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

interface ElevatorInspectionFormCardProcessingUseCase {
    suspend fun handleAction(action: ElevatorFormCardAction)
}
