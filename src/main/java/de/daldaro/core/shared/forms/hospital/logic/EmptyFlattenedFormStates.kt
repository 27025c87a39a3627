/*
 * Emits one empty list of form states to the collector, built by flattening an empty array of
 * lists.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import kotlinx.coroutines.flow.FlowCollector

class EmptyFlattenedFormStates {
    suspend operator fun invoke(
        collector: FlowCollector<List<HospitalFormAI.HospitalFormState>>,
    ) {
        val emptyArray: Array<List<HospitalFormAI.HospitalFormState>> = emptyArray()
        val result = emptyArray.toList()
            .flatten()
        // Flattening zero lists gives an empty list, so this is the only value sent.
        collector.emit(result)
    }
}
