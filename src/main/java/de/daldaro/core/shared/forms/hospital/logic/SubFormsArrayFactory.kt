package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI

import kotlinx.coroutines.flow.Flow

// Creates the typed buffer holding the latest state of each combined flow.
class SubFormsArrayFactory(private val flowArray: Array<Flow<*>>) :
    () -> Array<HospitalFormAI.HospitalFormState?> {
    /**
     * One slot per flow, matching flowArray's size; every slot starts as null.
     */
    override fun invoke(): Array<HospitalFormAI.HospitalFormState?> =
        arrayOfNulls(flowArray.size)
}
