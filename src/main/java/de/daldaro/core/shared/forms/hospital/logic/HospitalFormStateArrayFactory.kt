/*
 * Acts as a function that creates an array of nulls with one slot per held flow.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import kotlinx.coroutines.flow.Flow

class HospitalFormStateArrayFactory(
    private val flowArray: Array<Flow<*>>,
) : () -> Array<HospitalFormAI.HospitalFormState?> {
    /**
     * Each call returns a new array; with three flows it is [null, null, null].
     */
    override fun invoke(): Array<HospitalFormAI.HospitalFormState?> =
        arrayOfNulls(flowArray.size)
}
