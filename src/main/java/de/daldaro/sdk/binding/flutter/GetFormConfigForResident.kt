/*
 * Requests a resident's form config by building a FORM_CONFIG Default payload around the callback
 * id from emitAndWaitForCallback. A null answer is returned as is.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager.CallbackPayload
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager.CallbackType

internal suspend fun FlutterConfigurationManager.getFormConfigForResident(
    residentId: String,
): SeniorCareFormConfig? =
    formConfigCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
        CallbackPayload.Default(
            callbackId = callbackId,
            callbackType = CallbackType.FORM_CONFIG,
            residentId
        )
    }
