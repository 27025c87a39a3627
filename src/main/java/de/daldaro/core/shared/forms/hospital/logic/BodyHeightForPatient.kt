/*
 * Looks up a patient's body height through the injected suspend lookup, keyed by the patient id
 * from the cache parameters.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue

internal class BodyHeightForPatient(
    private val getBodyHeightForResident: suspend (String) -> VitalValue.BodyHeight?,
) {
    suspend operator fun invoke(params: PatientFunctionCacheParams): VitalValue.BodyHeight? {
        // A null patient id returns null without calling the lookup.
        val patientId = params.patientId ?: return null
        return getBodyHeightForResident(patientId)
    }
}
