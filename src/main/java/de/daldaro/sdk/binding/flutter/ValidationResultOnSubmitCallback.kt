/*
 * Works like the plain validation callback, but tags the payload VALIDATE_RESULT_ON_SUBMIT and
 * waits on validateResultOnSubmitCallbackResultsFlow. The two validation kinds therefore use
 * separate flows.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult

internal class ValidationResultOnSubmitCallback(
    private val manager: FlutterConfigurationManager
) {
    /**
     * No fallback is applied, so a null answer reaches the caller as is.
     */
    suspend operator fun invoke(result: DaldaroResult): String? =
        with(manager) {
            validateResultOnSubmitCallbackResultsFlow.emitAndWaitForCallback { callbackId -> createValidationResultOnSubmitPayload(result, callbackId) }
        }

    /**
     * callbackId is supplied by the manager inside invoke, not by the caller.
     */
    fun createValidationResultOnSubmitPayload(result: DaldaroResult, callbackId: String) =
        FlutterConfigurationManager.CallbackPayload.Result(
            callbackId = callbackId,
            callbackType = FlutterConfigurationManager.CallbackType.VALIDATE_RESULT_ON_SUBMIT,
            daldaroResult = result
        )
}
