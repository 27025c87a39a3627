/*
 * Requests a resident's fixation type configs by building a FIXATION_TYPE_CONFIGS Default payload
 * around the callback id that emitAndWaitForCallback passes in.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.datamodel.fixation.FixationTypeConfig
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager.CallbackPayload
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager.CallbackType

internal suspend fun FlutterConfigurationManager.getFixationTypeConfigsForResident(
    residentId: String,
): List<FixationTypeConfig> =
    fixationTypeConfigsCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
        CallbackPayload.Default(
            callbackId = callbackId,
            callbackType = CallbackType.FIXATION_TYPE_CONFIGS,
            residentId = residentId
        )
    } ?: emptyList()
