/*
 * Small Ktor helpers: JSON content negotiation for a client config, scoped use of a provider's
 * client, and a Bearer Authorization header built from a given token or one fetched from an
 * AuthenticationManager.
 */
package de.daldaro.core.shared.util

import de.daldaro.core.shared.auth.AuthenticationManager
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlin.io.use

fun HttpClientConfig<*>.applyJsonFeature() {
    install(ContentNegotiation) {
        json()
    }
}

/**
 * use closes the provider once block returns or throws, so the client it hands out must not be
 * kept after block.
 */
suspend inline fun HttpClientProvider.useClient(block: (httpClient: HttpClient) -> Unit) = use {
    block(getClient())
}

suspend fun HttpRequestBuilder.withAccessToken(
    authenticationManager: AuthenticationManager
) = withAccessToken(authenticationManager.getAccessToken())

fun HttpRequestBuilder.withAccessToken(accessToken: String) {
    header(HttpHeaders.Authorization, "Bearer $accessToken")
}
