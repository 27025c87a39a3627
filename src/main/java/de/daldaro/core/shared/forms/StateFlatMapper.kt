/*
 * Expands one form AI state into a flow emitted to the given collector, suspending until that flow
 * completes. Inactive states are re-emitted unchanged.
 */
package de.daldaro.core.shared.forms

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class StateFlatMapper(val impl: FormAIImpl) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, s: FormAiState<Any?>) {
        collector.emitAll(
            when (s) {
                is FormAiState.Inactive -> {
                    flowOf(s)
                }
                is FormAiState.Active -> {
                    // An active state must carry a consistent input, which runs through initial
                    // state, model-predicted focus points, focus points and model state before
                    // merging with impl.userState, and each resulting value is wrapped as active.
                    ActiveStateFlow(
                        impl.initialState(
                            s.state as FormAIImpl.ConsistentInput
                        )
                            .let {
                                impl.modelPredictedFormFocusPoints(it)
                            }
                            .let {
                                impl.focusPoints(it)
                            }
                            .let {
                                impl.modelState(it)
                            }
                            .let {
                                impl.mergeWithUserState(impl.userState, it)
                            }
                    )
                }
            }
        )
    }
}
