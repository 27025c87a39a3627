/*
 * Drops the nulls from an array of form states and emits the remaining states once to the
 * collector.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import kotlinx.coroutines.flow.FlowCollector

class FilteredFormStatesCombiner {
    suspend operator fun invoke(
        collector: FlowCollector<List<HospitalFormAI.HospitalFormState>>,
        os: Array<HospitalFormAI.HospitalFormState?>,
    ) {
        // Order is kept: [a, null, b] becomes [a, b], and an empty or all-null array emits an
        // empty list.
        val result = os.toList()
            .filterNotNull()
        collector.emit(result)
    }
}
