/*
 * Runs the OAuth device authorization grant. One form POST gets a device code, the user-facing
 * codes go to a caller callback in a child coroutine, and the token endpoint is polled until it
 * returns a token, reports a terminal error or the code's lifetime passes. The client is copied
 * with expectSuccess on, so the device-code request throws on a non-success status, while each
 * poll turns it off to read the error body. The injected clock sets both the deadline and when
 * polling stops.
 */
package de.daldaro.core.shared.auth

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

/**
 *  Utility class for the OAuth device authorization flow.
 */
class DeviceAuthFlow(
    private val clientId: String,
    httpClient: HttpClient,
    private val audience: String,
    private val scopes: Set<String>,
    private val clock: Clock = Clock.System,
) {
    @Serializable
    data class DeviceCodeResponse(
        val device_code: String,
        val user_code: String,
        val verification_uri: String,
        val verification_uri_complete: String,
        val expires_in: Int,
        val interval: Int,
    )

    @Serializable
    data class TokenResponse(
        val access_token: String,
        val refresh_token: String? = null,
        val token_type: String,
        val expires_in: Int,
        val scope: String?,
    )

    @Serializable
    data class ErrorResponse(
        val error: String,
        val error_description: String,
    )

    data class BrowserFlow(
        val userCode: String,
        val verificationUri: String,
        val verificationUriComplete: String,
    )

    /**
     * A configured copy of the injected client, which is left unchanged; any request that does not
     * override expectSuccess throws an exception on a non-2xx status.
     */
    private val httpClient =
        httpClient.config {
            expectSuccess = true
        }

    /**
     * Suspends until a token arrives. Because browserFlow runs as a child of coroutineScope, the
     * token is delivered only after the callback also returns, and a thrown error cancels a
     * callback that is still running.
     */
    suspend fun authorize(browserFlow: suspend (BrowserFlow) -> Unit): TokenResponse =
        coroutineScope {
            val deviceCodeResponse =
                httpClient
                    .post("https://login.example/oauth/device/code") {
                        setBody(
                            FormDataContent(
                                parametersOf(
                                    "client_id" to clientId,
                                    "scope" to scopes.joinToString(" "),
                                    "audience" to audience,
                                ),
                            ),
                        )
                    }.body<DeviceCodeResponse>()

            // Deadline taken from the server's lifetime for the code. For example, expires_in 600
            // with interval 5 allows at most about 120 polls, and fewer since each request also
            // takes time.
            val expiresAt: Instant = clock.now() + deviceCodeResponse.expires_in.seconds
            launch {
                browserFlow(
                    BrowserFlow(
                        deviceCodeResponse.user_code,
                        deviceCodeResponse.verification_uri,
                        deviceCodeResponse.verification_uri_complete,
                    ),
                )
            }

            while (clock.now() < expiresAt) {
                val response =
                    httpClient.post("https://login.example/oauth/token") {
                        setBody(
                            FormDataContent(
                                parametersOf(
                                    "grant_type" to "urn:ietf:params:oauth:grant-type:device_code",
                                    "device_code" to deviceCodeResponse.device_code,
                                    "client_id" to clientId,
                                ),
                            ),
                        )
                        // Lets pending and error statuses come back as normal responses, so their
                        // JSON error body can be read below.
                        expectSuccess = false
                    }

                if (response.status.isSuccess()) {
                    return@coroutineScope response.body<TokenResponse>()
                } else {
                    val errorResponse = response.body<ErrorResponse>()
                    // authorization_pending and slow_down both keep polling at the unchanged
                    // interval, and every other error code ends the flow with an exception.
                    when (errorResponse.error) {
                        "authorization_pending" -> { }
                        "slow_down" -> { }
                        "expired_token" -> error("Token Expired: ${errorResponse.error_description}")
                        "access_denied" -> error("Access Denied: ${errorResponse.error_description}")
                        else -> error("Unknown Error: ${errorResponse.error_description}")
                    }
                }

                // wait for the polling interval returned by the server
                delay(deviceCodeResponse.interval.seconds)
            }

            // Reached when the deadline passes without a token, for instance when the user never
            // finished the browser step.
            error("Token Expired")
        }
}
