/*
 * Serializable result that bundles an optional resident id with a list of forms and their form
 * configuration.
 */
package de.daldaro.sdk.api.seniorcare.datamodel

import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import kotlinx.serialization.Serializable

/**
 * Only residentId may be null; forms and formConfig have no defaults, so each must be supplied.
 */
@Serializable
public data class DaldaroResult(
    val residentId: String?,
    val forms: List<SeniorCareForm>,
    val formConfig: SeniorCareFormConfig,
)
