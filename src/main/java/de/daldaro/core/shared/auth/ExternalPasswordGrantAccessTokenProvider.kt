/*
 * Requests an access token from a token endpoint using the OAuth 2.0 password grant and returns it
 * as a CacheableAccessToken with an absolute expiry. The constructor derives a configured client
 * from the supplied provider. getNewAccessToken posts the credentials as a form, decodes the JSON
 * reply into TokenResponse, then turns its relative lifetime into a timestamp.
 */
package de.daldaro.core.shared.auth

import co.touchlab.kermit.Logger

import de.daldaro.core.shared.util.HttpClientProvider

import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.parametersOf
import io.ktor.http.plus
import io.ktor.serialization.kotlinx.json.json

import kotlin.time.Clock

import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

class ExternalPasswordGrantAccessTokenProvider(client: HttpClientProvider) {
    private val logger: Logger =
        de.daldaro.core.shared.util.logger(ExternalPasswordGrantAccessTokenProvider::class.simpleName!!)
    private val client = client.config {
        // Non-2xx responses throw instead of being decoded, so a rejected login reaches the caller
        // as an exception from getNewAccessToken.
        expectSuccess = true
        install(ContentNegotiation) {
            json(
                Json {
                    // Extra fields in the token reply are skipped rather than failing decoding.
                    ignoreUnknownKeys = true
                },
            )
        }
    }

    suspend fun getNewAccessToken(
        tokenUrl: String,
        clientId: String,
        username: String,
        password: String,
        additionalParams: Map<String, String> = emptyMap(),
    ): CacheableAccessToken {
        val payload = coroutineScope {
            client.getClient()
                .post(tokenUrl) {
                    setBody(
                        FormDataContent(
                            parametersOf(
                                "grant_type" to listOf("password"),
                                "client_id" to listOf(clientId),
                                "username" to listOf(username),
                                "password" to listOf(password),
                            ) + parametersOf(
                                *additionalParams.map { it.key to listOf(it.value) }.toTypedArray(),
                            ),
                        ),
                    )
                }
                .body<TokenResponse>()
        }

        return CacheableAccessToken(
            payload.access_token,
            payload.scope ?: "",
            Clock.System.now().plus(payload.expires_in, DateTimeUnit.SECOND),
        )
    }

    /**
     * Property names mirror the JSON keys of the token reply, which is why they stay snake_case.
     */
    @Serializable
    data class TokenResponse(
        val access_token: String,
        val expires_in: Int,
        val scope: String? = null,
        val token_type: String,
    )
}
