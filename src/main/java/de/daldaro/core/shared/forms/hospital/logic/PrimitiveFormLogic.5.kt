package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.setNextRoundState
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ExhaustiveGuard

/**
 * Connects form models such as [HospitalFormConfig] and [FormAI] with
 * a [State] providing logic
 * and state for UI and text filling updates.
 */
internal class PrimitiveFormLogic {

    // Whether a rejected positioning form that the user did not include was found in the last update.
    private val positioningRejectedFeatureActive = MutableStateFlow(false)

    /**
     * Updates [positioningRejectedFeatureActive] with whether a positioning form is
     * [FormState.Match] with [SlotId.Positioning.rejected] set to true and a [UserFormFilter]
     * other than [UserFormFilter.INCLUDE]. Forms are only checked when the positioning config
     * has no rejection option.
     *
     * Returns false while filling is running or when a positioning form is in an unexpected state.
     */
    fun setPositioningRejectedFeatureActive(
        formAIState: FormAI.ConsistentResult<*>,
        primitiveFormState: State,
        formConfig: HospitalFormConfig,
    ): Boolean {
        // Returns before the flow is written, so it keeps the value from the last finished round.
        if (formAIState.isFillingRunning) {
            return false
        }
        val isPositioningRejectionOptionUsed = formConfig.positioning?.hasRejectionOption() == true
        // When the config has a rejection option, the forms are not scanned and false is stored.
        val isPositioningRejectionFormFound = !isPositioningRejectionOptionUsed &&
            (formAIState.forms[FormId.positioning] ?: emptyList())
                .map { it.state }
                .asSequence()
                .mapIndexed { positioningForm, formState -> positioningForm to formState }
                .any { (i, formState) ->
                    when (formState) {
                        FormState.Exclude,
                        is FormState.Suggestion,
                        -> {
                            // Excluded and suggested forms never count as rejected.
                            false
                        }
                        is FormState.Match -> {
                            // i is the form's position in the positioning list and must match the
                            // index used in FormIdentifier.Positioning. A form with no filter
                            // entry reads as null and so counts as not included.
                            formState.slots.getBoolean(SlotId.Positioning.rejected) &&
                                    primitiveFormState.userFormFilters[FormIdentifier.Positioning(i)] != UserFormFilter.INCLUDE
                        }
                        else -> {
                            ExhaustiveGuard.onUnhandledBranch()
                            // This return leaves the whole function, not just the lambda, because
                            // Sequence.any is inline. The flow is then not updated and keeps its
                            // previous value.
                            return false
                        }
                    }
                }
        return setNextRoundState(
            positioningRejectedFeatureActive,
            isPositioningRejectionFormFound,
        )
    }
}
