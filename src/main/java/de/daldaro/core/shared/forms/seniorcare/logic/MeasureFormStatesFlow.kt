package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareFormState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

private class MeasureFormStatesFlow(
    private vararg val flows: Flow<SeniorCareFormState>
) : Flow<List<SeniorCareFormState>> {
    override suspend fun collect(collector: FlowCollector<List<SeniorCareFormState>>) {
        // combine the latest state of every flow and emit them as a list
        combine(*flows) {
            it.toList()
        }.collect(collector)
    }
}
