/*
 * Merges several flows of form-state lists into one flow that emits their concatenation whenever
 * any source emits.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedFormStatesFlow(
    private val flowArray: Array<Flow<List<HospitalFormAI.HospitalFormState>>>,
) : Flow<List<HospitalFormAI.HospitalFormState>> {
    override suspend fun collect(
        collector: FlowCollector<List<HospitalFormAI.HospitalFormState>>,
    ) {
        // combine waits until every source has emitted once, then re-emits on each change; sources
        // emitting [a] and [b, c] yield [a, b, c], in array order.
        combine(flowArray.asIterable()) { os: Array<List<HospitalFormAI.HospitalFormState>> ->
            os.toList()
                .flatten()
        }.collect(collector)
    }
}
