package de.daldaro.core.shared.device.odm

import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.device.odm.models.CreateDeviceRequest
import de.daldaro.core.shared.device.odm.models.CreateDeviceResponseDto
import de.daldaro.core.shared.device.odm.models.DeviceDto
import de.daldaro.core.shared.util.HttpClientProvider
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

private const val baseUrl = "https://device-registration.api.vendor.example/v1"

internal class DaldaroDeviceManagementOdmDataSourceImpl(
    httpClient: HttpClientProvider,
    private val accessTokenProvider: AuthenticationManager,
) : OdmDataSource {
    private val httpClient = httpClient.config { configureClient() }

    private suspend fun HttpRequestBuilder.withAuthentication() {
        // The token is fetched anew on every request, so each call suspends until the
        // authentication manager returns it.
        header("Authorization", "Bearer ${accessTokenProvider.getAccessToken()}")
    }

    private fun HttpRequestBuilder.withODMToken(odmToken: String) {
        this.header("x-daldaro-odm-token", odmToken)
    }

    override suspend fun createDevice(
        labels: Map<String, String>,
        odmToken: String
    ): OdmCreateDeviceResponse {
        // Unlike the other two calls, creation sends only the ODM token and no bearer header.
        return httpClient.getClient().post {
            url("$baseUrl/device/odm/new")
            withODMToken(odmToken)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            setBody(
                CreateDeviceRequest(
                    labels = labels
                )
            )
        }.body<CreateDeviceResponseDto>().toDomain()
    }


    override suspend fun getDevice(odmToken: String): OdmDevice? {
        return try {
            httpClient.getClient().get {
                url("$baseUrl/device/odm")
                withAuthentication()
                withODMToken(odmToken)
            }.body<DeviceDto>().toDomain()
        } catch (e: ClientRequestException) {
            // A missing device is reported as 404 and mapped to null
            if (e.response.status == HttpStatusCode.NotFound) {
                null
            } else {
                // Other 4xx statuses are rethrown here, and 5xx responses raise
                // ServerResponseException, which this catch does not handle.
                throw e
            }
        }
    }

    override suspend fun updateDeviceLabels(
        labels: Map<String, String?>?,
        odmToken: String
    ) {
        return httpClient.getClient().patch {
            url("$baseUrl/device/odm/labels")
            withAuthentication()
            withODMToken(odmToken)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            // The body is the labels map itself, not wrapped in a request DTO as in createDevice.
            setBody(labels)
        }.body<Unit>()
    }

    companion object {
        private fun ContentNegotiationConfig.configureJson() {
            json()
        }

        private fun HttpClientConfig<*>.configureClient() {
            install(ContentNegotiation) {
                configureJson()
            }
            // Non-2xx responses therefore throw instead of being decoded, which the 404 check in
            // getDevice relies on.
            expectSuccess = true
        }
    }
}
