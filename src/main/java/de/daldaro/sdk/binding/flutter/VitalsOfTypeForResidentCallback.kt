/*
 * Fetches the vital entries of one type for a resident. invoke builds a VITALS payload from the
 * manager's callback id, awaits the answer on vitalsCallbackResultsFlow and swaps null for an
 * empty list.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalEntry
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalType

internal class VitalsOfTypeForResidentCallback(
    private val manager: FlutterConfigurationManager
) {
    /**
     * Because of the elvis fallback, callers cannot tell a null answer from a resident who has no
     * entries of this type.
     */
    suspend operator fun invoke(residentId: String, vitalType: VitalType): List<VitalEntry> =
        with(manager) {
            // The lambda gets callbackId from the manager, which ties the payload to the awaited
            // result.
            vitalsCallbackResultsFlow.emitAndWaitForCallback { callbackId -> createVitalsPayload(residentId, vitalType, callbackId) }
        } ?: emptyList()

    /**
     * residentId and vitalType go as separate fields of a Vitals payload.
     */
    fun createVitalsPayload(residentId: String, vitalType: VitalType, callbackId: String) =
        FlutterConfigurationManager.CallbackPayload.Vitals(
            callbackId = callbackId,
            callbackType = FlutterConfigurationManager.CallbackType.VITALS,
            residentId = residentId,
            vitalType = vitalType
        )
}
