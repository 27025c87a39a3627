package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.serialization.Serializable

class SeniorCareFormAI : IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {

    /**
     * Every property type here, including SeniorCareForm and FocusPoint, must itself be
     * serializable, or the kotlinx.serialization plugin rejects this class at compile time.
     */
    @Serializable
    data class SeniorCareFormState(
        val value: SeniorCareForm,
        val formValidation: SeniorCareFormValidation,
        val isFilling: Boolean,
        val index: Int,
        val focusPoint: FocusPoint,
        val isPreselected: Boolean,
    )

    /**
     * The same rule applies: SeniorCareSuggestion must stay serializable.
     */
    @Serializable
    data class SeniorCareSuggestionState(
        val value: SeniorCareSuggestion,
        val index: Int,
        val focusPoint: FocusPoint,
    )
}
