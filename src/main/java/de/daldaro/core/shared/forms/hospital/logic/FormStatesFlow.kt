/*
 * Merges an array of per-form state flows into one flow of lists holding each form's latest state,
 * in array order.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class FormStatesFlow(private val flowArray: Array<Flow<HospitalFormAI.HospitalFormState>>) :
    Flow<List<HospitalFormAI.HospitalFormState>> {
    override suspend fun collect(collector: FlowCollector<List<HospitalFormAI.HospitalFormState>>) =
        combine(*flowArray) { it.toList() }.collect(collector)
}
