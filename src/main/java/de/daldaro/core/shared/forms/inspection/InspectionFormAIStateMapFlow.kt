/*
 * Wraps a flow of consistent-result states so that collecting it yields output states, one mapped
 * value per source emission.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InspectionFormAIStateMapFlow(
    private val source: Flow<FormAiState<FormAI.ConsistentResult>>,
    private val inspectionFormAI: InspectionFormAI,
) :
    Flow<FormAiState<InspectionFormAI.OutputState>> {
    /**
     * Every collect subscribes to the source again with a fresh mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<FormAiState<InspectionFormAI.OutputState>>) {
        source.collect(
            InspectionFormAIStateMapCollector(collector, inspectionFormAI),
        )
    }
}
