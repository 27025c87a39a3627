/*
 * Passes a DaldaroResult to the manager for validation and returns the String answer that comes
 * back on validateResultCallbackResultsFlow.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult

internal class ValidationResultCallback(
    private val manager: FlutterConfigurationManager
) {
    /**
     * The nullable String from emitAndWaitForCallback is returned unchanged, so callers receive
     * null directly.
     */
    suspend operator fun invoke(result: DaldaroResult): String? =
        with(manager) {
            validateResultCallbackResultsFlow.emitAndWaitForCallback { callbackId -> createValidationResultPayload(result, callbackId) }
        }

    /**
     * Builds a Result payload tagged VALIDATE_RESULT around the given result.
     */
    fun createValidationResultPayload(result: DaldaroResult, callbackId: String) =
        FlutterConfigurationManager.CallbackPayload.Result(
            callbackId = callbackId,
            callbackType = FlutterConfigurationManager.CallbackType.VALIDATE_RESULT,
            daldaroResult = result
        )
}
