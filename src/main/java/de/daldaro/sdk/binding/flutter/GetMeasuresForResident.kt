/*
 * Requests a resident's measures with a MEASURES Default payload keyed by the callback id that
 * emitAndWaitForCallback supplies.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.datamodel.measure.DaldaroMeasure
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager.CallbackPayload
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager.CallbackType

internal suspend fun FlutterConfigurationManager.getMeasuresForResident(
    residentId: String,
): List<DaldaroMeasure> =
    measuresCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
        CallbackPayload.Default(
            callbackId = callbackId,
            callbackType = CallbackType.MEASURES,
            residentId = residentId
        )
    } ?: emptyList()
