/*
 * Asks the manager for a VitalWarning for one resident and one VitalType. The request is sent as a
 * Vitals payload tagged VITAL_WARNING, and the answer is awaited on
 * vitalWarningCallbackResultsFlow.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalType
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalWarning

internal class VitalWarningOfTypeForResidentCallback(
    private val manager: FlutterConfigurationManager
) {
    /**
     * The nullable VitalWarning is returned without a default, so null means no warning came back.
     */
    suspend operator fun invoke(residentId: String, vitalType: VitalType): VitalWarning? =
        with(manager) {
            vitalWarningCallbackResultsFlow.emitAndWaitForCallback { callbackId -> createVitalWarningPayload(residentId, vitalType, callbackId) }
        }

    /**
     * The fields match the VITALS payload; only the type tag differs.
     */
    fun createVitalWarningPayload(residentId: String, vitalType: VitalType, callbackId: String) =
        FlutterConfigurationManager.CallbackPayload.Vitals(
            callbackId = callbackId,
            callbackType = FlutterConfigurationManager.CallbackType.VITAL_WARNING,
            residentId = residentId,
            vitalType = vitalType
        )
}
