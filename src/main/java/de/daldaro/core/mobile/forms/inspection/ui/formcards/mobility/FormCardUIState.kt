/*
 * UI state for a form card, in one of two variants that both expose an index: Mobility stores its
 * index directly, while Elevator reads it from its wrapped form state.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier

/**
 * Because the interface is sealed, a when over FormCardUIState can match both variants without an
 * else branch.
 */
sealed interface FormCardUIState {
    val index: Int

    data class Mobility(
        val cardState: VehicleInspectionFormCardState,
        val isValid: Boolean,
        val isFilling: Boolean,
        override val index: Int,
        val formIdentifier: InspectionFormIdentifier.MobilityInspection,
        val featureFlags: VehicleInspectionFormFeatureFlags,
        val inspectionId: String
    ): FormCardUIState

    data class Elevator(
        val formState: InspectionFormAI.InspectionFormState,
        val useCase: InspectionFormAI.OutputState.UseCase.IndustryServiceInspection
    ): FormCardUIState {
        /**
         * A getter with no backing field reads formState.index on every access, so it always
         * matches the wrapped form state.
         */
        override val index: Int
            get() = formState.index
    }

}
