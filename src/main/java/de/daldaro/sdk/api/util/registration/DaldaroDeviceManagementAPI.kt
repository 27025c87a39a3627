/*
 * Wraps the device management REST endpoints: reading one device or all devices, creating and
 * deleting a device, fetching its activation code, resetting its secret and changing its labels.
 * Every call takes a client from the configured HttpClientProvider and adds a Bearer header whose
 * token comes from accessTokenProvider. It then sends the request and decodes the JSON or text
 * reply. Because expectSuccess is set, non-2xx responses throw instead of returning. getDevice is
 * the only caller that catches such an error, and it does so for 404.
 */
package de.daldaro.sdk.api.util.registration

import de.daldaro.core.shared.util.HttpClientProvider
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Base URL of the device management API.
 */
private const val daldaroDeviceManagementAPIUrl = "https://device-registration.api.example"

public class DaldaroDeviceManagementAPI(
    httpClient: HttpClientProvider,
    private val accessTokenProvider: suspend () -> String,
) {
    private val httpClient: HttpClientProvider

    /**
     * ContentNegotiation with JSON serializes the request data classes and decodes replies.
     * expectSuccess = true makes 4xx and 5xx responses throw, so the methods below never see a
     * failed response as a result.
     */
    init {
        this.httpClient = httpClient.config {
            install(ContentNegotiation) {
                json()
            }
            expectSuccess = true
        }
    }

    /**
     * lastSeenAt is nullable, so a device with no recorded contact still decodes.
     */
    @Serializable
    public data class Device(
        val id: String,
        val role: String,
        val labels: Map<String, String>,
        val lastSeenAt: Instant?,
        val metadata: Map<String, String>,
        val organizationConfigurations: List<String>,
        val properties: Map<String, String>,
    )

    // Returns null when the server answers 404 Not Found.
    public suspend fun getDevice(deviceId: String): Device? {
        /**
         * A 4xx response arrives as ClientRequestException because of expectSuccess. Only 404 is
         * mapped to null; any other status is rethrown to the caller.
         */
        return try {
            val client = httpClient.getClient()
            client.get("https://device-registration.service.example/v3/management/devices/${deviceId}") {
                withAuthentication()
            }.body()
        } catch (e: ClientRequestException) {
            if (e.response.status == HttpStatusCode.NotFound) {
                null
            } else {
                throw e
            }
        }
    }

    @Serializable
    public data class CreateDeviceResponse(
        val id: String,
        val activationCode: String,
    )

    @Serializable
    public data class CreateDeviceRequest(
        val role: String,
        val labels: Map<String, String>
    )

    /**
     * Sends role and labels as JSON and returns the new device id together with its activation
     * code.
     */
    public suspend fun createDevice(role: String, labels: Map<String, String>): CreateDeviceResponse {
        val client = httpClient.getClient()
        return client.post("https://device-registration.service.example/v3/management/devices") {
            withAuthentication()
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            setBody(CreateDeviceRequest(role, labels))
        }.body()
    }

    /**
     * The reply body is not read. A failure shows up only as the exception thrown under
     * expectSuccess.
     */
    public suspend fun deleteDevice(deviceId: String) {
        val client = httpClient.getClient()
        client.delete("https://device-registration.service.example/v3/management/devices/${deviceId}") {
            withAuthentication()
        }
    }

    /**
     * Asks for plain text and decodes the whole body as the activation code string.
     */
    public suspend fun getActivationCode(deviceId: String): String {
        val client = httpClient.getClient()
        return client.get("https://device-registration.service.example/v3/management/devices/${deviceId}/activation-code") {
            withAuthentication()
            accept(ContentType.Text.Plain)
        }.body()
    }

    public suspend fun getAllDevices(): List<Device> {
        val client = httpClient.getClient()
        return client.get("https://device-registration.service.example/v3/management/devices") {
            withAuthentication()
        }.body()
    }

    /**
     * body<Unit>() reads the response without decoding any data from it.
     */
    public suspend fun resetDeviceSecret(deviceId: String) {
        val client = httpClient.getClient()
        client.post("https://device-registration.service.example/v3/management/devices/${deviceId}/reset-device-secret") {
            withAuthentication()
        }.body<Unit>()
    }

    /**
     * Label values may be null and are then sent as JSON null.
     */
    public suspend fun updateDeviceLabels(deviceId: String, labels: Map<String, String?>) {
        val client = httpClient.getClient()
        client.patch("https://device-registration.service.example/v3/management/devices/${deviceId}/labels") {
            withAuthentication()
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            setBody(labels)
        }.body<Unit>()
    }

    /**
     * The token provider is invoked on every request, so each call uses whatever token it
     * currently returns. If the provider throws, the request is never sent.
     */
    private suspend fun HttpRequestBuilder.withAuthentication() {
        header("Authorization", "Bearer ${accessTokenProvider()}")
    }
}
