/*
 * Obtains access tokens by posting a refresh_token grant form to a fixed OAuth token endpoint and
 * converts the JSON reply into a CacheableAccessToken, filling in the getNewAccessToken hook of
 * CachedAccessTokenProvider. The injected client is copied with its own configuration so that
 * failures surface as exceptions and replies decode into the nested data classes. A 403 reply
 * whose error is invalid_grant becomes InvalidRefreshTokenException, and every other failure
 * propagates unchanged.
 */
package de.daldaro.core.shared.auth

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import io.ktor.http.parametersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Provider implementation that authenticates using a refresh token (refresh_token grant).
 *
 * @property clientId The Auth0 client ID.
 * @property refreshToken The refresh token.
 * @property scopes Optional set of OAuth scopes to request when exchanging the refresh token.
 * @property clock The clock used for expiry calculations.
 */
class RefreshTokenAccessTokenProvider(
    private val clientId: String,
    private val refreshToken: String,
    client: HttpClient,
    private val scopes: Set<String>? = null,
    private val clock: Clock = Clock.System,
) : CachedAccessTokenProvider() {
    private val client =
        client.config {
            // Non-2xx replies throw, and 4xx ones arrive as ClientRequestException, which the
            // catch in getNewAccessToken depends on.
            expectSuccess = true
            install(ContentNegotiation) {
                json(
                    Json {
                        // Extra fields in the reply are skipped, but declared fields still have to
                        // be present.
                        ignoreUnknownKeys = true
                    },
                )
            }
        }

    private val invalidGrantErrorCode = "invalid_grant"

    class InvalidRefreshTokenException :
        IllegalStateException(
            "The provided refresh token is invalid or has expired.",
        )

    override suspend fun getNewAccessToken(): CacheableAccessToken {
        try {
            val formBody =
                mapOf(
                    "grant_type" to listOf("refresh_token"),
                    "client_id" to listOf(clientId),
                    "refresh_token" to listOf(refreshToken),
                ) +
                    buildMap {
                        // A null or empty set leaves out the scope parameter entirely; otherwise
                        // the set is joined with spaces, e.g. {"read","write"} becomes "read
                        // write".
                        if (!scopes.isNullOrEmpty()) {
                            put("scope", listOf(scopes.joinToString(" ")))
                        }
                    }
            val response =
                client
                    .post("https://login.auth.example/oauth/token") {
                        setBody(FormDataContent(parametersOf(formBody)))
                    }.body<Auth0TokenResponse>()
            return CacheableAccessToken(
                accessToken = response.access_token,
                scope = response.scope,
                expiresAt = clock.now() + response.expires_in.toDuration(DurationUnit.SECONDS),
            )
        } catch (e: ClientRequestException) {
            // Only a 403 is examined; if its body does not decode as ErrorResponse, that decoding
            // error propagates instead of e.
            if (e.response.status == HttpStatusCode.Forbidden) {
                val errorResponse = e.response.body<ErrorResponse>()
                if (errorResponse.error == invalidGrantErrorCode) {
                    throw InvalidRefreshTokenException()
                }
            }
            throw e
        }
    }

    /**
     * Property names match the JSON keys, and none has a default, so a reply without scope or
     * token_type fails to decode.
     */
    @Serializable
    data class Auth0TokenResponse(
        val access_token: String,
        val expires_in: Int,
        val scope: String,
        val token_type: String,
    )

    @Serializable
    data class ErrorResponse(
        val error: String,
        val error_description: String,
    )
}
