/*
 * Declares the two-way conversion of senior care form configs between the SDK and core models,
 * where only the SDK-to-core direction suspends.
 */
package de.daldaro.sdk.seniorcare.convert.config

import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig

internal interface FormConfigConverter {

    suspend fun toCore(sdkConfig: SeniorCareFormConfig): de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig

    fun toSdk(coreConfig: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig): SeniorCareFormConfig
}
