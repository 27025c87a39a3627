package de.daldaro.sdk.api.seniorcare

import de.daldaro.sdk.api.seniorcare.datamodel.Shifts
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.dummyFormConfig
import kotlinx.serialization.Serializable

/**
 * Configuration for the Daldaro SDK.
 *
 * @param formConfig the form configuration. See [SeniorCareFormConfig].
 * @param selectedResidentId the identifier of the currently selected resident. default: null
 * @param isResidentSelectionEnabled whether the selection of residents is enabled. default: true
 * @param residents the list of residents. default: empty list
 * @param shifts the shifts. default: [Shifts.default]
 * @param namingConfig the naming configuration. default: [SeniorCareNamingConfig.default]
 */
@Serializable
data class DaldaroConfiguration(
    val formConfig: SeniorCareFormConfig = dummyFormConfig,
    val selectedResidentId: String? = null,
    val isResidentSelectionEnabled: Boolean = true,
    val residents: List<DaldaroResident> = listOf(),
    val shifts: Shifts = Shifts.default(),
    val namingConfig: SeniorCareNamingConfig = SeniorCareNamingConfig.default,
)
