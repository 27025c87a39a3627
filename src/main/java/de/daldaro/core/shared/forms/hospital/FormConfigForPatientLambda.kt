/*
 * Resolves the hospital form config for the patient named in the cache parameters, using the data
 * source.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.logic.PatientFunctionCacheParams

internal class FormConfigForPatientLambda(
    private val data: HospitalFormAI.Data,
) {
    suspend operator fun invoke(it: PatientFunctionCacheParams): HospitalFormConfig? {
        // With no patient id, the result is null and data is not queried.
        val patientId = it.patientId ?: return null
        return data.getFormConfigForPatient(patientId)
    }
}
