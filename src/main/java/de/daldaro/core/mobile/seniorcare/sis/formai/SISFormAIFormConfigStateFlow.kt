/*
 * Turns each cached form-config result into a new consistent state built on the fixed incoming
 * state. It derives the internal form config for the selected resident and emits one state per
 * upstream result.
 */
package de.daldaro.core.mobile.seniorcare.sis.formai

import de.daldaro.core.shared.util.FunctionCacheFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms the [SISFormConfig] into an [SISFormAI.ConsistentState].
 */
internal class SISFormAIFormConfigStateFlow(
    private val upstream: Flow<FunctionCacheFlow.Result<SISFormConfig?>>,
    private val incomingState: SISFormAI.ConsistentState,
    private val ai: SISFormAI,
) : Flow<SISFormAI.ConsistentState> {
    override suspend fun collect(collector: FlowCollector<SISFormAI.ConsistentState>) {
        upstream.collect { result ->
            val formConfig = result.value
            val selectedResidentId = incomingState.context.selectedResidentId
            // Throws and ends collection when no resident has the selected id, even when the
            // config is null.
            val selectedResident = requireNotNull(
                incomingState.residents.firstOrNull { it.id == selectedResidentId.value },
            ) { "Resident ${selectedResidentId.value} not found" }

            // Each state copies the original incoming state, so results never build on earlier
            // emissions.
            val newState = incomingState.copy(
                formConfig = formConfig,
                internalFormConfig = formConfig?.let {
                    // A null config yields an empty internal config, not null.
                    ai.sisLogic.getFormConfig(it, selectedResident)
                }.orEmpty(),
            )
            collector.emit(newState)
        }
    }
}
