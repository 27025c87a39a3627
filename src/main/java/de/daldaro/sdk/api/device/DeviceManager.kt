/*
 * Device registration contract: registration state, credential validity and device id are observed
 * as flows, while registration happens explicitly by activation code or through a browser flow.
 */
package de.daldaro.sdk.api.device

import kotlinx.coroutines.flow.Flow

interface DeviceManager {
    data class BrowserFlow(
        val userCode: String,
        val verificationUri: String,
        val verificationUriComplete: String,
    )
    val isRegistered: Flow<Boolean>
    val areCredentialsValid: Flow<Boolean>
    val deviceId: Flow<String?>
    suspend fun register(deviceId: String, activationCode: String)
    /**
     * The callback gets a user code and verification URIs to present to the user.
     */
    suspend fun selfRegistration(authorizationBrowserFlow: suspend (BrowserFlow) -> Unit)
}
