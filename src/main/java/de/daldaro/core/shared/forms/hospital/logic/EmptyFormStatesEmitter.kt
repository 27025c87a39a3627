/*
 * Emits one empty list of form states, so a downstream collector receives a value even with no
 * forms.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<HospitalFormAI.HospitalFormState>>.emitEmptyFormStates() =
    emit(emptyArray<HospitalFormAI.HospitalFormState>().toList())
