/*
 * Fetches a resident's form config for the matched form types from the shared data source.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig

internal class FormConfigForResidentLookup(
    private val data: SeniorCareFormAI.Data,
) {
    suspend operator fun invoke(
        params: SeniorCareFormAI.ResidentFormConfigFunctionCacheParams
    ): SeniorCareFormConfig? {
        // Without a selected resident the lookup returns null and never queries the data source.
        val residentId = params.residentId ?: return null
        val matchedFormTypes = params.matchedFormTypes
        return data.getFormConfigForResident(
            residentId,
            matchedFormTypes,
        )
    }
}
