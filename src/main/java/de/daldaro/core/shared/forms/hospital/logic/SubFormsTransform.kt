/*
 * Defines a step that emits an array of sub-form states; the default step emits them once as a
 * list in array order.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI

import kotlinx.coroutines.flow.FlowCollector

typealias SubFormsTransform = suspend (FlowCollector<List<HospitalFormAI.HospitalFormState>>, Array<HospitalFormAI.HospitalFormState>) -> Unit

internal val emitSubFormsAsList: SubFormsTransform = { collector, subForms ->
    collector.emit(subForms.toList())
}
