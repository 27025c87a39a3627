package de.daldaro.core.mobile.auth.user

import android.net.Uri
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.util.RetryableRuntimeException
import de.daldaro.core.shared.util.getOrRethrowWithContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.ClientSecretPost
import net.openid.appauth.NoClientAuthentication
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import unnamed.ErrorLogger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

private const val persistentConfigUserAuthenticationManagerAuthorizationServiceConfiguration =
    "de.daldaro.core.auth.user.authorizationServiceConfiguration"

/**
 * With no client secret, the client authenticates without one. A secret with no auth method fails
 * with IllegalStateException instead of falling back to a default method.
 */
internal fun AuthConfig.getClientAuthentication(): ClientAuthentication {
    val clientSecret = clientSecret ?: return NoClientAuthentication

    return when (clientAuthMethod ?: error("Client Secret is set, but no Client Auth Method")) {
        AuthConfig.ClientAuthMethod.Basic -> ClientSecretBasic(clientSecret)
        AuthConfig.ClientAuthMethod.Post -> ClientSecretPost(clientSecret)
    }
}

fun createPlatformAuthenticationManager(
    authConfig: Flow<AuthConfig>,
    redirectUri: String,
    context: DaldaroInitContext,
    coroutineScope: CoroutineScope,
    persistentConfig: PersistentConfig,
    setRequiresRestart: (Boolean) -> Unit,
): PlatformUserAuthenticationManager = UserAuthenticationManagerAndroid(
    authConfig,
    redirectUri,
    context,
    coroutineScope,
    persistentConfig,
)

/**
 * Turns AppAuth's callback-based issuer discovery into a suspend call. Any failure is rethrown
 * with added context.
 */
suspend fun getAuthorizationServiceConfigurationFromIssuer(
    discoveryUri: String,
): AuthorizationServiceConfiguration =
    runCatching {
        suspendCoroutine { continuation ->
            AuthorizationServiceConfiguration.fetchFromIssuer(
                Uri.parse(discoveryUri),
                object :
                    AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                    override fun onFetchConfigurationCompleted(
                        serviceConfiguration: AuthorizationServiceConfiguration?,
                        ex: AuthorizationException?,
                    ) = when {
                        ex != null -> continuation.resumeWithException(ex)
                        serviceConfiguration != null -> continuation.resume(
                            serviceConfiguration,
                        )

                        else ->
                            error("Configuration is null")
                    }
                },
            )
        }
    }.getOrRethrowWithContext(
        "Failed to get authorization service configuration",
    )

/**
 * Performs a token request. Authorization errors that map to a more specific exception are
 * rethrown as that exception; all others are logged and yield null.
 */
suspend fun AuthorizationService.getToken(
    tokenRequest: TokenRequest,
    clientAuthentication: ClientAuthentication = NoClientAuthentication,
): TokenResponse? =
    try {
        // The callback gets either an exception or a response. An exception resumes the caller by
        // throwing, so the catch below handles it.
        suspendCoroutine { continuation ->
            performTokenRequest(
                tokenRequest,
                clientAuthentication,
                object : AuthorizationService.TokenResponseCallback {
                    override fun onTokenRequestCompleted(
                        response: TokenResponse?,
                        ex: AuthorizationException?,
                    ) = when {
                        ex != null -> continuation.resumeWithException(ex)
                        response != null -> continuation.resume(response)
                        else ->
                            error("TokenResponse is null")
                    }
                },
            )
        }
    } catch (ex: AuthorizationException) {
        // Errors that map to a more specific type (token error with an error code, user cancel,
        // network) propagate to the caller. Only unmapped AuthorizationExceptions are logged and
        // turned into null.
        val exception = ex.toException()
        if (exception !is AuthorizationException) {
            throw exception
        }
        ErrorLogger.logError("Failed to get token", exception)
        null
    }

/**
 * Returns the receiver itself when no mapping applies. getToken relies on that identity to choose
 * between rethrowing and logging.
 */
fun AuthorizationException.toException(): Exception {
    return when (type) {
        AuthorizationException.TYPE_OAUTH_TOKEN_ERROR -> {
            val error = error
            if (error != null) {
                TokenRequestException(error, this)
            } else {
                this
            }
        }

        // Only general-error codes 1 and 3 are mapped; every other code keeps the original
        // exception.
        AuthorizationException.TYPE_GENERAL_ERROR -> when (code) {
            // user canceled the auth flow
            1 -> UserCanceledActionException()

            // network error
            3 -> RetryableRuntimeException(
                "Network error",
                this,
            )

            else -> this
        }

        else -> this
    }
}
