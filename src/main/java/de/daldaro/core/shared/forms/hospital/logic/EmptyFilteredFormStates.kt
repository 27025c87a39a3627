/*
 * Emits one empty list of form states to the collector, built by dropping nulls from an empty
 * nullable array.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import kotlinx.coroutines.flow.FlowCollector

class EmptyFilteredFormStates {
    suspend operator fun invoke(
        collector: FlowCollector<List<HospitalFormAI.HospitalFormState>>,
    ) {
        val emptyArray: Array<HospitalFormAI.HospitalFormState?> = emptyArray()
        val result = emptyArray.toList()
            .filterNotNull()
        // Filtering zero elements always gives an empty list, so this single emission is all the
        // collector receives.
        collector.emit(result)
    }
}
