/*
 * Fetches one resident's SIS configuration through the configuration manager. invoke passes
 * emitAndWaitForCallback a lambda that turns the manager's callback id into a SIS_CONFIG Default
 * payload.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig

internal class SisConfigForResidentCallback(
    private val manager: FlutterConfigurationManager
) {
    /**
     * A null result is not given a fallback here: error throws IllegalStateException with this
     * message, so callers must expect a throw when no config arrives.
     */
    suspend operator fun invoke(residentId: String): SisConfig =
        with(manager) {
            sisConfigCallbackResultsFlow.emitAndWaitForCallback { callbackId -> createSisConfigPayload(residentId, callbackId) }
        } ?: error("SIS config not provided")

    /**
     * The resident id travels in residentId; the manager supplies callbackId.
     */
    fun createSisConfigPayload(residentId: String, callbackId: String) =
        FlutterConfigurationManager.CallbackPayload.Default(
            callbackId = callbackId,
            callbackType = FlutterConfigurationManager.CallbackType.SIS_CONFIG,
            residentId = residentId
        )
}
