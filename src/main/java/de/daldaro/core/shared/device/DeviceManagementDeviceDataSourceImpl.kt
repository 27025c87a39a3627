/*
 * Wraps the device-registration HTTP API: reading device properties, fetching an Intercom JWT for
 * a user, sending a heartbeat and writing metadata. All four methods share one client whose
 * default request supplies the base URL, so each method adds only a relative path and the access
 * token from the authentication manager. Because expectSuccess is set, a non-2xx status is raised
 * as an exception from the call instead of being returned.
 */
package de.daldaro.core.shared.device

import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.applyJsonFeature
import de.daldaro.core.shared.util.withAccessToken
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.accept
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.Serializable

class DeviceManagementDeviceDataSourceImpl(
    private val authenticationManager: AuthenticationManager,
    httpClient: HttpClientProvider,
) : DeviceManagementDataSource {

    private val httpClient = httpClient.config {
        expectSuccess = true
        defaultRequest {
            url("https://device-registration.api.example")
        }
        applyJsonFeature()
    }

    override suspend fun getProperties(): Map<String, String> {
        // No method is given, so Ktor's default GET is used, and the JSON reply is decoded
        // straight into a string-to-string map.
        val response = httpClient.getClient().request {
            url("/v1/device/properties")
            withAccessToken(authenticationManager)
        }
        return response.body()
    }

    override suspend fun getIntercomDeviceJwtForUser(
        userId: String,
        product: IntercomDeviceProduct,
    ): String {
        val response = httpClient.getClient().post {
            url("/v1/device/intercom-jwt")
            withAccessToken(authenticationManager)

            // Both headers are JSON because the request body is serialized from IntercomJwtRequest
            // and the reply is parsed into IntercomJwtResponse.
            accept(ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(
                IntercomJwtRequest(
                    userId = userId,
                    product = product,
                ),
            )
        }
        // Only the token field is passed back to the caller.
        return response.body<IntercomJwtResponse>().token
    }

    override suspend fun sendHeartbeat() {
        // The body is read as Unit, so the reply content is discarded and the call returns only
        // after the response arrives.
        httpClient.getClient().post {
            url("/v1/device/heartbeat")
            withAccessToken(authenticationManager)
        }.body<Unit>()
    }

    override suspend fun setMetadata(metadata: Map<String, String>) {
        httpClient.getClient().put {
            url("/v1/device/metadata")
            withAccessToken(authenticationManager)

            contentType(ContentType.Application.Json)
            // The map is serialized as a flat JSON object of string keys and values.
            setBody(metadata)
        }.body<Unit>()
    }

    @Serializable
    data class IntercomJwtRequest(
        val userId: String,
        val product: IntercomDeviceProduct,
    )

    @Serializable
    data class IntercomJwtResponse(
        val token: String,
    )
}
