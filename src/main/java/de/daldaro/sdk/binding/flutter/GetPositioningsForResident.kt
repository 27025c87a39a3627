/*
 * Requests a resident's positionings through positioningsCallbackResultsFlow, using a POSITIONINGS
 * Default payload built around the supplied callback id.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.datamodel.positioning.Positioning
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager.CallbackPayload
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager.CallbackType

internal suspend fun FlutterConfigurationManager.getPositioningsForResident(
    residentId: String
): List<Positioning> =
    positioningsCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
        CallbackPayload.Default(
            callbackId = callbackId,
            callbackType = CallbackType.POSITIONINGS,
            residentId = residentId
        )
    } ?: emptyList()
