/*
 * Registers the device with a remote service through a user-approved OAuth authorization.
 * selfRegistration refuses to run when the device manager already reports valid credentials. It
 * then obtains a token from the supplied browser flow, checks the granted scopes, and creates a
 * device record over HTTP. The returned id and activation code are handed to the device manager.
 */
package de.daldaro.sdk.device

import de.daldaro.core.shared.auth.DeviceAuthFlow
import de.daldaro.core.shared.device.CoreDeviceManager
import de.daldaro.core.shared.device.DeviceAlreadyRegisteredException
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.applyJsonFeature
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.first
import kotlinx.serialization.Serializable

class DeviceSelfRegistrationManager internal constructor(
    private val deviceManager: CoreDeviceManager,
    httpClient: HttpClientProvider,
    private val deviceRole: String,
    private val selfRegistrationOAuthClientId: String,
) {
    /**
     * Configured with applyJsonFeature, and the same client serves both the authorization and the
     * device-creation request.
     */
    private val httpClient = httpClient.config { applyJsonFeature() }

    /**
     * These scopes are both requested in the authorization and required in the granted scope list
     * afterwards.
     */
    private val selfRegistrationScopes: Set<String> = setOf(
        "device-registration.api.vendor.example/write:organization-devices",
    )

    suspend fun selfRegistration(
        labels: Map<String, String> = emptyMap(),
        authorizationBrowserFlow: suspend (DeviceAuthFlow.BrowserFlow) -> Unit,
    ) {
        // first() reads only the current credential state, so an already registered device fails
        // before any network call.
        if (deviceManager.areCredentialsValid.first()) {
            throw DeviceAlreadyRegisteredException()
        }

        val tokenResponse = DeviceAuthFlow(
            selfRegistrationOAuthClientId,
            httpClient.getClient(),
            "api.vendor.example/v1",
            selfRegistrationScopes,
        ).authorize(authorizationBrowserFlow)

        // The granted scopes come back as a space-separated list
        if ((tokenResponse.scope ?: "").split(" ").containsAll(selfRegistrationScopes).not()) {
            // A null scope becomes "", which splits to [""]; the required scope is then missing,
            // so error throws IllegalStateException.
            error("User does not have the required permissions")
        }

        val resp =
            httpClient.getClient().post("https://device-registration.api.vendor.example/v3/management/devices") {
                header("Authorization", "Bearer ${tokenResponse.access_token}")
                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                setBody(
                    CreateDeviceRequestDto(
                        role = deviceRole,
                        labels = labels,
                    ),
                )
            }.body<CreateDeviceResponseDto>()

        // Reached only after a successful post and parse; any earlier exception propagates and
        // nothing is registered.
        deviceManager.register(resp.id, resp.activationCode)
    }

    @Serializable
    data class CreateDeviceRequestDto(
        val role: String,
        val labels: Map<String, String>,
    )

    @Serializable
    data class CreateDeviceResponseDto(
        val id: String,
        val activationCode: String,
    )
}
