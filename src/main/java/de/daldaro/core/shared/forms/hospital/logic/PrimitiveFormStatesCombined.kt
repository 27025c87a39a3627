/*
 * Merges several form-state flows into one flow of lists, each built from the latest value of
 * every input flow.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines the states of the primitive forms into one list of states
 */
class PrimitiveFormStatesCombined(
    private val flows: Array<Flow<HospitalFormAI.HospitalFormState?>>,
) : Flow<List<HospitalFormAI.HospitalFormState>?> {

    override suspend fun collect(collector: FlowCollector<List<HospitalFormAI.HospitalFormState>?>) {
        // A list comes only once every input flow has emitted. Null states are dropped, so a list
        // can be shorter than flows.
        return combine(
            *flows,
        ) { it.filterNotNull() }.collect(collector)
    }
}
