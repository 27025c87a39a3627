/*
 * Fetches OAuth access tokens with the client-credentials grant and returns them to the
 * CachedAccessTokenProvider base as CacheableAccessToken values. The constructor derives its own
 * HttpClient that decodes JSON responses. Each getNewAccessToken call posts a form and turns the
 * relative expires_in into an absolute expiry using the injected clock.
 */
package de.daldaro.core.shared.auth

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import io.ktor.serialization.kotlinx.json.json
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A cached access token provider that authenticates against an OAuth token endpoint using client credentials.
 *
 * @property clientId The client ID for authentication
 * @property clientSecret The client secret for authentication
 * @property scopes The optional set of scopes to request
 */
public class ClientSecretAccessTokenProvider(
    private val clientId: String,
    private val clientSecret: String,
    client: HttpClient,
    private val scopes: Set<String>? = null,
    private val clock: Clock = Clock.System,
) : CachedAccessTokenProvider() {
    private val client = client.config {
        // Non-2xx responses throw here instead of being decoded as a token body.
        expectSuccess = true
        install(ContentNegotiation) {
            json(
                Json {
                    // Extra response fields are skipped so that decoding into the four-field
                    // response class does not fail.
                    ignoreUnknownKeys = true
                },
            )
        }
    }

    override suspend fun getNewAccessToken(): CacheableAccessToken {
        val response =
            client.post("https://login.provider.example/oauth/token") {
                setBody(
                    FormDataContent(
                        Parameters.build {
                            append("grant_type", "client_credentials")
                            append("client_id", clientId)
                            append("client_secret", clientSecret)
                            append("audience", "api.provider.example/v1")
                            // A null or empty scope set omits the parameter entirely.
                            if (!scopes.isNullOrEmpty()) {
                                // Scopes are space-separated, so {"read", "write"} becomes "read
                                // write".
                                append("scope", scopes.joinToString(" "))
                            }
                        },
                    ),
                )
            }.body<Auth0TokenResponse>()

        // With now at 12:00:00 and expires_in 3600, the token expires at 13:00:00.
        return CacheableAccessToken(
            response.access_token,
            response.scope,
            clock.now() + response.expires_in.seconds,
        )
    }

    /**
     * Property names match the JSON keys exactly. All four fields are required, so a response
     * missing any of them fails decoding.
     */
    @Serializable
    data class Auth0TokenResponse(
        val access_token: String,
        val expires_in: Int,
        val scope: String,
        val token_type: String,
    )
}
