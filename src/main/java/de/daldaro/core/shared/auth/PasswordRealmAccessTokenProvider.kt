/*
 * Fetches an access token by posting user credentials as a form to a token endpoint, checks that
 * every requested scope was granted, and returns the token with an absolute expiry time. The
 * client is set to throw on error statuses. A 403 whose body reports invalid_grant becomes
 * InvalidCredentialsException, and every other failure propagates unchanged.
 */
package de.daldaro.core.shared.auth

import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.applyJsonFeature

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode

import kotlin.time.Clock

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import kotlinx.serialization.Serializable

/**
 * Retrieves access tokens from Auth0 that are realm specific using the
 * 'password-realm' grant type. Additionally allows scoping a token to specific permissions.
 */
internal class PasswordRealmAccessTokenProvider(
    httpClient: HttpClientProvider,
    private val clientId: String,
    private val realm: String,
    private val username: String,
    private val password: String,
    private val scopes: List<String>,
    private val audience: String,
) : CachedAccessTokenProvider() {
    private val invalidGrantErrorCode = "invalid_grant"
    /**
     * expectSuccess makes 4xx responses throw ClientRequestException, which the catch block in
     * getNewAccessToken depends on.
     */
    private val httpClient = httpClient.config {
        expectSuccess = true
        applyJsonFeature()
    }

    @Serializable
    internal data class Auth0TokenResponse(
        val access_token: String,
        val expires_in: Int,
        val scope: String? = null,
        val token_type: String,
    )

    @Serializable
    internal data class ErrorResponse(
        val error: String,
        val error_description: String
    )

    class InvalidCredentialsException : IllegalStateException("Invalid Credentials")

    override suspend fun getNewAccessToken(): CacheableAccessToken {
        val response = try {
            httpClient.getClient().post("https://login.auth.example/oauth/token") {
                // Scopes are sent as one space-separated value, so ["read", "write"] becomes "read
                // write".
                setBody(
                    FormDataContent(
                        parametersOf(
                            "grant_type" to "http://auth0.com/oauth/grant-type/password-realm",
                            "client_id" to clientId,
                            "username" to username,
                            "password" to password,
                            "realm" to realm,
                            "scope" to scopes.joinToString(" "),
                            "audience" to audience,
                        )
                    )
                )
            }.body<Auth0TokenResponse>()
        } catch (e: ClientRequestException) {
            // Only a 403 whose error field equals invalid_grant is mapped. Other 403s and other
            // client errors fall through and rethrow the original exception.
            if (e.response.status == HttpStatusCode.Forbidden) {
                e.response.body<ErrorResponse>().also { errorBody ->
                    if (errorBody.error == invalidGrantErrorCode) {
                        throw InvalidCredentialsException()
                    }
                }
            }
            throw e
        }

        /**
         * A missing scope becomes "", which splits to [""]. The check then fails whenever any
         * scope was requested and passes when none was. Granted "read write" yields ["read",
         * "write"], which satisfies a request for ["read"].
         */
        val scope = response.scope ?: ""
        return scope.split(" ").also { grantedScopes ->
            check(grantedScopes.containsAll(scopes)) {
                "Not all requested scopes were granted. Requested: $scopes, granted: $grantedScopes"
            }
        }.let {
            // With expires_in 86400, the expiry is one day after the response was processed.
            CacheableAccessToken(
                response.access_token,
                scope,
                Clock.System.now().plus(response.expires_in, DateTimeUnit.SECOND)
            )
        }
    }
}
