/*
 * Obtains OAuth 2.0 client-credentials access tokens by posting the client id, secret and audience
 * as a form to a token endpoint. The JSON reply is decoded into Auth0TokenResponse and turned into
 * a CacheableAccessToken whose expiry is measured from the current clock. Caching and reuse belong
 * to the CachedAccessTokenProvider base class; this class only supplies getNewAccessToken.
 */
package de.daldaro.sdk.api.util.registration

import de.daldaro.core.shared.auth.CacheableAccessToken
import de.daldaro.core.shared.auth.CachedAccessTokenProvider
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.applyJsonFeature
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.parametersOf
import kotlin.time.Clock
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import kotlinx.serialization.Serializable

/**
 * Provides access tokens according to the OAuth 2.0 client credentials flow.
 *
 * The tokens are cached by [CachedAccessTokenProvider].
 */
public class ClientCredentialsAccessTokenProvider internal constructor(
    httpClient: HttpClientProvider,
    private val clientId: String,
    private val clientSecret: String,
    private val audience: String,
) : CachedAccessTokenProvider() {
    /**
     * Adds the JSON feature to the client configuration so that body() can decode the token reply.
     */
    private val httpClient = httpClient.config {
        applyJsonFeature()
    }

    override suspend fun getNewAccessToken(): CacheableAccessToken {
        val tokenResponse = coroutineScope {
            // The grant type is fixed, and the credentials travel in the form body rather than in
            // an Authorization header.
            httpClient.getClient().post("https://login.identity.example/oauth/token") {
                setBody(
                    FormDataContent(
                        parametersOf(
                            "grant_type" to listOf("client_credentials"),
                            "client_id" to listOf(clientId),
                            "client_secret" to listOf(clientSecret),
                            "audience" to listOf(audience),
                        )
                    )
                )
            }.body<Auth0TokenResponse>()
        }

        // A missing scope becomes an empty string. The expiry is the request time plus expires_in
        // seconds, so a reply with expires_in 3600 received at 12:00:00 expires at 13:00:00.
        return CacheableAccessToken(
            accessToken = tokenResponse.access_token,
            scope = tokenResponse.scope ?: "",
            expiresAt = Clock.System.now().plus(tokenResponse.expires_in, DateTimeUnit.SECOND),
        )
    }

    /**
     * Property names are snake_case so they match the JSON keys directly. token_type has no
     * default, so a reply without it fails to decode.
     */
    @Serializable
    data class Auth0TokenResponse(
        val access_token: String,
        val expires_in: Int,
        val scope: String? = null,
        val token_type: String,
    )
}
