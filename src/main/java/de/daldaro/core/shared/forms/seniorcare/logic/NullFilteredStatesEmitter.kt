package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareFormState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * Emits an empty state list when there are no flows to combine.
 */
internal suspend fun FlowCollector<List<SeniorCareFormState>>.emitNullFilteredStates() {
    emit(arrayOfNulls<SeniorCareFormState>(0).toList().filterNotNull())
}

/**
 * Filters null form states from a list of flows, emitting only non-null states.
 */
internal fun Array<Flow<SeniorCareFormState?>>.filterNotNullStates(): Flow<List<SeniorCareFormState>> {
    return flow {
        if (isNotEmpty()) {
            // Waits until every flow has emitted once, then emits the latest states in array order
            // with nulls dropped.
            combine(*this@filterNotNullStates) { states ->
                states.toList().filterNotNull()
            }.collect { value ->
                emit(value)
            }
        } else {
            // With no flows, emits a single empty list rather than completing without a value.
            emitNullFilteredStates()
        }
    }
}
