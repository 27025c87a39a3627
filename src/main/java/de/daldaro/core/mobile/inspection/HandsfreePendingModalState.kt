/*
 * Holds the view state for a modal that lists hands-free results of one inspection, together with
 * the form feature flags. Each result is either a success paired with its form AI output state, or
 * an error with a message.
 */
package de.daldaro.core.mobile.inspection

import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.viewmodel.ViewState

data class HandsfreePendingModalState(
    val results: List<Result>,
    val inspectionId: String,
    val featureFlags: VehicleInspectionFormFeatureFlags,
) : ViewState {

    sealed interface Result {
        val id: String

        data class Success(
            val result: InspectionHandsfreeManager.Result.Success,
            val outputState: FormAiState<InspectionFormAI.OutputState>,
        ) : Result {
            /**
             * A success takes its id from the wrapped manager result, so both variants expose a
             * common id.
             */
            override val id = result.id
        }

        data class Error(
            override val id: String,
            val message: String,
        ) : Result
    }
}
