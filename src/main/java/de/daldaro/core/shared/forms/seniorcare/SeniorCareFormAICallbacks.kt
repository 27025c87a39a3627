/*
 * Declares the suspend hooks through which SeniorCareFormAI hands its forms to the host, either to
 * validate or submit them, or to report that they were discarded.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import kotlin.time.Instant

/** Callbacks through which the [SeniorCareFormAI] submits, validates and discards forms.  */
interface SeniorCareFormAICallbacks {
    suspend fun onSubmit(
        forms: List<SeniorCareForm>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?,
        formSessionStartedAt: Instant,
    )

    suspend fun onDiscard()

    /**
     * Takes the same arguments as onSubmit and returns a nullable String.
     */
    suspend fun validate(
        forms: List<SeniorCareForm>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?,
        formSessionStartedAt: Instant,
    ): String?
}
