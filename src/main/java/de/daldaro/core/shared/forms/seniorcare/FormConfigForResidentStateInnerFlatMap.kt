/*
 * Queries the form config cache for the selected resident and the matched form types, and re-emits
 * every cached result as a copy of the given state.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

internal class FormConfigForResidentStateInnerFlatMap(
    private val ai: SeniorCareFormAI,
    private val state: SeniorCareFormAI.ConsistentState,
) {
    suspend fun transform(
        collector: FlowCollector<SeniorCareFormAI.ConsistentState>,
        matched: List<SeniorCareFormTypeIdentifier>,
    ) {
        ai.formConfigForResident.get(
            SeniorCareFormAI.ResidentFormConfigFunctionCacheParams(
                state.now.toInstant(TimeZone.currentSystemDefault()),
                residentId = state.selectedResidentId,
                matchedFormTypes = matched,
            ),
        ).let { results ->
            // Maps each cached result onto a copy of the state
            flow {
                // Cold flow: the cached results are collected only when emitAll pulls from it.
                results.collect(FormConfigResultCollector(this, state))
            }
        }.let {
            collector.emitAll(it)
        }
    }
}
