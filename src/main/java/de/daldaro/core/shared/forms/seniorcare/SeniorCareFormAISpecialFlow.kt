/*
 * Re-types an untyped source flow as a flow of FormAiState of OutputState, without transforming
 * any values. Collecting it collects source and casts each emitted value before forwarding it
 * downstream.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps the values of [source] to [FormAiState]s of [SeniorCareFormAI.OutputState].
 */
internal class SeniorCareFormAISpecialFlow(
    private val source: Flow<*>,
) : Flow<FormAiState<out SeniorCareFormAI.OutputState>> {
    /**
     * Each collect call starts its own collection of source through a new MappingCollector.
     */
    override suspend fun collect(collector: FlowCollector<FormAiState<out SeniorCareFormAI.OutputState>>) {
        source.collect(MappingCollector(collector = collector))
    }

    private class MappingCollector(
        private val collector: FlowCollector<FormAiState<out SeniorCareFormAI.OutputState>>,
    ) : FlowCollector<Any?> {
        /**
         * Only the FormAiState type is checked at runtime, because the OutputState argument is
         * erased. A value of another type throws ClassCastException here, during emit.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: Any?) {
            collector.emit(value as FormAiState<out SeniorCareFormAI.OutputState>)
        }
    }
}
