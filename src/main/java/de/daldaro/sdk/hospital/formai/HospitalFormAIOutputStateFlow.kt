package de.daldaro.sdk.hospital.formai

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps consistent form AI states to output states and works out whether the forms can be submitted
private class HospitalFormAIOutputStateFlow(
    private val upstream: Flow<FormAiState<HospitalFormAI.ConsistentState>>
) : Flow<FormAiState<HospitalFormAI.OutputState>> {
    /**
     * Each collection starts a new collection of upstream and keeps no state between emissions, so
     * every collector sees its own independent stream.
     */
    override suspend fun collect(
        collector: FlowCollector<FormAiState<HospitalFormAI.OutputState>>
    ) {
        // Exactly one output per upstream state, in the same order; Inactive states pass through
        // unchanged. With an empty formStates list, both all() checks hold, so isSubmittable is
        // true.
        upstream.collect { inState ->
            val outState: FormAiState<HospitalFormAI.OutputState> = when (inState) {
                is FormAiState.Active<HospitalFormAI.ConsistentState> -> FormAiState.Active(
                    HospitalFormAI.OutputState(
                        text = inState.state.text,
                        context = inState.state.context,
                        formConfig = inState.state.formConfig,
                        formStates = inState.state.formStates.orEmpty(),
                        now = inState.state.now,
                        // ready once no form is still filling and no field has a retryable error
                        isSubmittable = inState.state.formStates.orEmpty().all { it.isFilling.not() }
                            && inState.state.formStates.orEmpty().all { formState ->
                                when (val form = formState.value) {
                                    is HospitalForm.GenericHospitalForm -> form
                                        .groups
                                        .all { (_, group) ->
                                            group.fieldStates.all { (_, fieldState) ->
                                                fieldState !is HospitalForm.GenericHospitalForm.Group.FieldState.RetryableError
                                            }
                                        }
                                }
                            }
                    )
                )

                is FormAiState.Inactive -> inState
            }
            // emit suspends until the collector has handled the state, so upstream is not
            // collected further until then.
            collector.emit(outState)
        }
    }
}
