/*
 * Requests a resident's body height. emitAndWaitForCallback supplies a callback id, and the lambda
 * wraps it with BODY_HEIGHT and the resident id in a Default payload. A null answer passes through
 * unchanged.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager.CallbackPayload
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager.CallbackType

internal suspend fun FlutterConfigurationManager.getBodyHeightForResident(residentId: String): Double? =
    bodyHeightCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
        CallbackPayload.Default(
            callbackId,
            CallbackType.BODY_HEIGHT,
            residentId
        )
    }
