/*
 * Fetches a resident's wounds through the manager. The request goes as a WOUNDS Default payload,
 * and the answer is awaited on woundsCallbackResultsFlow.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.datamodel.wound.Wound

internal class WoundsForResidentCallback(
    private val manager: FlutterConfigurationManager
) {
    /**
     * A null answer becomes emptyList, so this method never returns null. A missing answer and a
     * resident with no wounds look the same to callers.
     */
    suspend operator fun invoke(residentId: String): List<Wound> =
        with(manager) {
            woundsCallbackResultsFlow.emitAndWaitForCallback { callbackId -> createWoundsPayload(residentId, callbackId) }
        } ?: emptyList()

    /**
     * Only the resident id is sent, as residentId of a Default payload.
     */
    fun createWoundsPayload(residentId: String, callbackId: String) =
        FlutterConfigurationManager.CallbackPayload.Default(
            callbackId = callbackId,
            callbackType = FlutterConfigurationManager.CallbackType.WOUNDS,
            residentId = residentId
        )
}
