/*
 * Implements OpenID Connect login, logout, token refresh and user extraction on Android on top of
 * AppAuth. A shared state flow turns each emitted AuthConfig into the issuer's discovered service
 * configuration, retrying with adaptive backoff and reporting failures as FlowState.Error. A
 * background collector started in init copies every successful value into PersistentConfig, and
 * getAuthorizationServiceConfiguration falls back to that copy whenever the live state is an
 * error. Token calls go through the callback-to-coroutine bridge getToken, whose AppAuth errors
 * are remapped by toException, while useLogin registers two activity-result launchers whose
 * callbacks complete the ProcessWithCallback objects started by the returned handler's login and
 * logout.
 */
package de.daldaro.core.mobile.auth.user

import android.net.Uri
import com.auth0.jwt.JWT
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.util.FlowState
import de.daldaro.core.shared.util.logger
import kotlin.math.max
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.EndSessionResponse
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import de.daldaro.core.shared.util.RetryableRuntimeException
import de.daldaro.core.shared.util.getOrRethrowWithContext
import net.openid.appauth.AuthorizationException
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.ClientSecretPost
import net.openid.appauth.NoClientAuthentication
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Holds one AppAuth AuthorizationService built from the Android context and shares it between
 * token refresh, login and logout; the discovery state belongs to this instance and lives as long
 * as coroutineScope.
 */
class UserAuthenticationManagerAndroid(
    private val authConfig: Flow<AuthConfig?>,
    private val redirectUri: String,
    context: DaldaroInitContext,
    coroutineScope: CoroutineScope,
    private val persistentConfig: PersistentConfig,
) : PlatformUserAuthenticationManager {

    private val logger = logger("UserAuthenticationManagerAndroid")
    private val authorizationService: AuthorizationService = AuthorizationService(context.androidContext)

    /**
     * Load the authorization service configuration from the issuer, before we can start
     * a login or exchange tokens. This is cached for up to 1 hour.
     */
    private val authorizationServiceConfiguration = flow<FlowState<AuthorizationServiceConfiguration>> {
        // The backoff survives across retries of this collection, so each retry adjusts the
        // previous delay instead of starting over.
        var backoff = 100.milliseconds
        // Marks when the last retry resumed; it stays null until the first retry, which makes the
        // elapsed time infinite.
        var retriedAt = null as TimeMark?
        emitAll(authConfig.map { config ->
            if (config == null) {
                // A null config is emitted as an Error state instead of being thrown, so it does
                // not trigger retryWhen and the state simply waits for the next config.
                FlowState.Error(IllegalStateException("No auth config available"))
            } else {
                // A failing discovery fetch throws out of map and reaches retryWhen, which
                // resubscribes to authConfig and fetches again.
                val configuration = getAuthorizationServiceConfigurationFromIssuer(config.discoveryUri)
                FlowState.Normal(configuration)
            }
        }.retryWhen { cause, attempt ->
            val timeSinceLastRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
            // This is the elapsed time since the last retry in units of 10 s, with a floor of 0.5.
            // On the first retry the elapsed time is infinite, so the backoff shrinks to zero and
            // is clamped to 100 ms. Failing again 1 s after the previous retry gives a divider of
            // 0.5, which doubles 100 ms to 200 ms, then 400 ms, up to the 10 s cap. A failure 40 s
            // after the last retry divides by 4, turning 8 s into 2 s.
            val divider = max(timeSinceLastRetry / 10.seconds, 0.5)
            backoff = (backoff / divider).coerceIn(100.milliseconds, 10.seconds)
            logger.d { "Failed to get authorization service configuration: $cause, backing off for $backoff" }
            // Return an error to the flow, so that the state is updated
            emit(FlowState.Error(cause))
            delay(backoff)
            // The mark is taken after the delay, so the next elapsed time measures only how long
            // the retried attempt ran before failing.
            retriedAt = TimeSource.Monotonic.markNow()
            // The result is always true, so discovery is retried without limit while anyone
            // collects.
            true
        })
    }.stateIn(
        coroutineScope,
        SharingStarted.WhileSubscribed(replayExpirationMillis = 1.hours.inWholeMilliseconds),
        FlowState.Error(IllegalStateException("Authorization Service Configuration not yet loaded"))
    )

    /**
     * This collects the shared state for the whole lifetime of coroutineScope, so under
     * WhileSubscribed the discovery upstream stays subscribed and every successful configuration
     * reaches PersistentConfig.
     */
    init {
        // Launch a coroutine, for writing the configuration into the persistent config
        // (which should happen reliably)
        flow<FlowState.Normal<AuthorizationServiceConfiguration>> {
            var backoff = 10.milliseconds
            var retriedAt = null as TimeMark?
            emitAll(authorizationServiceConfiguration.filterIsInstance<FlowState.Normal<AuthorizationServiceConfiguration>>()
                .onEach {
                    // The configuration is stored in its AppAuth JSON form under the key that
                    // getAuthorizationServiceConfiguration reads back with fromJson. If the write
                    // throws, retryWhen resubscribes to the state flow, which replays and rewrites
                    // the current value.
                    persistentConfig.setConfig(
                        "de.daldaro.core.auth.user.authorizationServiceConfiguration",
                        it.state.toJsonString()
                    )
                }
                .retryWhen { cause, _ ->
                    val timeSinceLastRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
                    // This uses the same adaptive scheme as the discovery retry, but with 1 s as
                    // the divisor unit and a 10 ms to 1 s range. For example, a write that fails
                    // again 0.2 s after the previous retry doubles 10 ms to 20 ms.
                    val divider = max(timeSinceLastRetry / 1.seconds, 0.5)
                    backoff = (backoff / divider).coerceIn(10.milliseconds, 1.seconds)
                    logger.d { "Failed to store authorization service configuration: $cause, backing off for $backoff" }
                    delay(backoff)
                    retriedAt = TimeSource.Monotonic.markNow()
                    true
                })
        }
            .launchIn(coroutineScope)
    }

    /**
     * Reads the current state once. A Normal value is used directly. On an Error, including the
     * initial "not yet loaded" state before discovery first succeeds, the last persisted
     * configuration is parsed instead. Only when nothing was stored is the state's error thrown.
     */
    private suspend fun getAuthorizationServiceConfiguration() = when (val configuration =
        authorizationServiceConfiguration.first()) {
        is FlowState.Normal -> configuration.state
        is FlowState.Error -> {
            persistentConfig.getConfig("de.daldaro.core.auth.user.authorizationServiceConfiguration")
                ?.let {
                    AuthorizationServiceConfiguration.fromJson(it)
                }
                ?: throw configuration.error
        }
    }

    /**
     * Exchanges a refresh token for new tokens. A missing access token, id token, expiration time
     * or rotated refresh token makes the call fail with IllegalStateException instead of returning
     * partial Tokens.
     */
    override suspend fun refreshTokens(refreshToken: String, refreshTokenCreatedAt: Instant?): Tokens {
        val authConfig = authConfig.getAuthConfig()
        val authorizationServiceConfiguration = getAuthorizationServiceConfiguration()

        val request = TokenRequest.Builder(
            authorizationServiceConfiguration,
            authConfig.clientId,
        )
            .setGrantType(net.openid.appauth.GrantTypeValues.REFRESH_TOKEN)
            .setScope(null)
            .setRefreshToken(refreshToken)
            .build()

        // getToken yields null for AppAuth errors that have no more specific mapping, and that
        // null becomes an error here; mapped errors such as TokenRequestException propagate
        // unchanged.
        val response: TokenResponse =
            authorizationService.getToken(request, authConfig.getClientAuthentication())
                ?: error("No token response")

        val accessToken = response.accessToken
        val idToken = response.idToken
        // Blank strings are rejected just like nulls.
        if (accessToken.isNullOrBlank() || idToken.isNullOrBlank()) {
            error("Missing token in response")
        }

        // With rotation enabled, the creation time restarts at now. With rotation disabled, the
        // old token keeps its original creation instant, and a null creation time stays null.
        val refreshedRefreshToken: String
        val refreshedRefreshTokenCreatedAt: Instant?
        if (authConfig.isRefreshTokenRotationEnabled) {
            // If refresh token rotation is enabled, we have to use the new refresh token.
            refreshedRefreshTokenCreatedAt = Clock.System.now()
            refreshedRefreshToken = response.refreshToken?.takeIf { it.isNotBlank() }
                ?: error("No refresh token in response, but refresh token rotation is enabled")
        } else {
            // Otherwise, the old refresh token is kept.
            refreshedRefreshToken = refreshToken
            refreshedRefreshTokenCreatedAt = refreshTokenCreatedAt
        }
        // AppAuth reports the expiry as epoch milliseconds, which is converted to an Instant.
        val expirationTime =
            response.accessTokenExpirationTime?.let { Instant.fromEpochMilliseconds(it) }
                ?: error("Missing expiration time")

        return Tokens(
            accessToken = accessToken,
            idToken = idToken,
            refreshToken = refreshedRefreshToken,
            expiresAt = expirationTime,
            refreshTokenCreatedAt = refreshedRefreshTokenCreatedAt,
        )
    }

    /**
     * Builds the User only from claims of the id token, which JWT.decode parses without verifying
     * the signature.
     */
    override suspend fun getUserFromTokens(tokens: Tokens): User {
        val authConfig = authConfig.getAuthConfig()

        // Decode the id_token
        val decodedIdToken = JWT.decode(tokens.idToken)
        // The email is kept only if skipEmailVerifiedCheck is set or the email_verified claim is
        // the boolean true, so a missing or false claim yields a null email. Missing name claims
        // become "n.a.", and a missing picture stays null.
        return User(
            id = decodedIdToken.subject,
            firstname = decodedIdToken.getClaim("given_name").asString() ?: "n.a.",
            lastname = decodedIdToken.getClaim("family_name").asString() ?: "n.a.",
            picture = decodedIdToken.getClaim("picture").asString(),
            email = decodedIdToken.getClaim("email").asString()
                .takeIf { authConfig.skipEmailVerifiedCheck || decodedIdToken.getClaim("email_verified").asBoolean() == true },
        )
    }

    /**
     * Both launchers are registered while useLogin runs, and the AndroidX activity-result API
     * allows registration only before the activity is started, so this must be called during
     * activity setup. The callbacks switch to lifecycleScope because the token exchange suspends.
     */
    override fun useLogin(uiRef: UserAuthenticationUIRef, lifecycleScope: CoroutineScope) =
        with(uiRef.activity) {
            val loginWithCallback = ProcessWithCallback<Tokens>()
            val logoutWithCallback = ProcessWithCallback<Unit>()

            // Runs when the browser flow returns. A failed result is rethrown by getOrThrow, while
            // a successful code response is exchanged for tokens. Any failure along the way
            // completes the login with that error.
            val startAuthorization = registerForActivityResult(
                Authorization(authorizationService)
            ) { result: Result<AuthorizationResponse> ->
                lifecycleScope.launch {
                    try {
                        val authResponse = result.getOrThrow()
                        val authConfig = authConfig.getAuthConfig()

                        val tokenResponse = authorizationService.getToken(
                            authResponse.createTokenExchangeRequest(),
                            authConfig.getClientAuthentication()
                        ) ?: error("No token response")

                        // A refresh token is required only when useRefreshTokens is set. Otherwise
                        // it is dropped even if the server sent one, and refreshTokenCreatedAt
                        // stays null to match.
                        val refreshToken = if (authConfig.useRefreshTokens) {
                            tokenResponse.refreshToken ?: error("refresh token is missing in response")
                        } else null
                        val accessToken = tokenResponse.accessToken ?: error("access token is missing in response")
                        val idToken = tokenResponse.idToken ?: error("id token is missing in response")
                        val expirationTime =
                            tokenResponse.accessTokenExpirationTime?.let { Instant.fromEpochMilliseconds(it) }
                                ?: error("Missing expiration time")

                        loginWithCallback.complete(
                            Tokens(
                                accessToken = accessToken,
                                idToken = idToken,
                                refreshToken = refreshToken,
                                expiresAt = expirationTime,
                                refreshTokenCreatedAt = if (refreshToken != null) Clock.System.now() else null,
                            )
                        )
                    } catch (t: Throwable) {
                        loginWithCallback.completeWithError(t)
                    }
                }
            }
            // A cancelled end-session, which toException maps to UserCanceledActionException,
            // counts as a completed logout. Any other failure is rethrown into the catch and
            // completes the logout with an error, and a success completes it normally.
            val startLogout = registerForActivityResult(
                Logout(authorizationService)
            ) { result: Result<EndSessionResponse> ->
                lifecycleScope.launch {
                    try {
                        result.exceptionOrNull()?.let { e ->
                            when (e) {
                                is UserCanceledActionException -> logoutWithCallback.complete(Unit)
                                else -> throw e
                            }
                        }
                        // This runs only when nothing was rethrown above. For a cancel, the logout
                        // was already completed and this branch does nothing, because the result
                        // is a failure.
                        result.takeIf { it.isSuccess }
                            ?.let {
                                logoutWithCallback.complete(Unit)
                            }
                    } catch (t: Throwable) {
                        logoutWithCallback.completeWithError(t)
                    }
                }
            }
            // The handler's methods only launch requests; their results arrive through the
            // callbacks registered above, which complete the matching ProcessWithCallback.
            object : UserAuthenticationManager.UILoginHandler {
                override suspend fun login(): Tokens {
                    return loginWithCallback.start {
                        val authConfig = authConfig.getAuthConfig()
                        val authorizationServiceConfiguration = getAuthorizationServiceConfiguration()
                        // Builds an authorization-code request. Scopes [openid, email] become
                        // "openid email". max_age=0 is put when forceReAuthenticate is set, and
                        // additionalAuthorizationParameters are added afterwards, so a max_age
                        // entry there replaces it.
                        val request = AuthorizationRequest.Builder(
                            authorizationServiceConfiguration,
                            authConfig.clientId,
                            "code",
                            Uri.parse(redirectUri)
                        )
                            .setScope(authConfig.scopes.joinToString(" "))
                            .setAdditionalParameters(buildMap<String, String> {
                                if (authConfig.forceReAuthenticate) {
                                    put("max_age", "0")
                                }
                                authConfig.additionalAuthorizationParameters?.let { putAll(it) }
                            })
                            .apply {
                                // The response mode is set only when one is configured.
                                authConfig.responseMode?.let { setResponseMode(it) }
                            }
                            .build()
                        startAuthorization.launch(request)
                    }
                }

                override suspend fun logout(tokens: Tokens) {
                    logoutWithCallback.start {
                        val authConfig = authConfig.getAuthConfig()
                        // If the end session should not be performed, we can just stop here.
                        if (!authConfig.endSessionOnLogout) {
                            // The process is completed directly, and no end-session activity is
                            // launched.
                            logoutWithCallback.complete(Unit)
                            return@start
                        }

                        val authorizationServiceConfiguration = getAuthorizationServiceConfiguration()
                        // A missing end-session endpoint is only logged; the request is still
                        // built and launched.
                        if (authorizationServiceConfiguration.endSessionEndpoint == null) {
                            logger.w { "No End Session Endpoint in Authorization Service Configuration" }
                        }
                        // The id token is passed as the hint, and after logout the browser returns
                        // to the same redirect URI that login uses.
                        val request =
                            EndSessionRequest.Builder(authorizationServiceConfiguration).setPostLogoutRedirectUri(
                                Uri.parse(redirectUri)
                            ).setIdTokenHint(tokens.idToken).build()

                        startLogout.launch(request)
                    }
                }
            }
        }
}

private const val persistentConfigUserAuthenticationManagerAuthorizationServiceConfiguration =
    "de.daldaro.core.auth.user.authorizationServiceConfiguration"


/**
 * Without a client secret, no client authentication is added; a secret without a method is a
 * configuration error. Basic sends the secret in the HTTP Authorization header, and Post sends it
 * in the form body.
 */
internal fun AuthConfig.getClientAuthentication(): ClientAuthentication {
    val clientSecret = clientSecret ?: return NoClientAuthentication.INSTANCE

    return when (clientAuthMethod ?: error("Client Secret is set, but no Client Auth Method")) {
        AuthConfig.ClientAuthMethod.Basic -> ClientSecretBasic(clientSecret)
        AuthConfig.ClientAuthMethod.Post -> ClientSecretPost(clientSecret)
    }
}

/**
 * Android factory for the platform manager. The Flow<AuthConfig> argument is accepted where
 * Flow<AuthConfig?> is expected because Flow is covariant.
 */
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
 * Turns AppAuth's callback-based discovery fetch into a suspend call. The callback resumes the
 * coroutine with either the configuration or the AuthorizationException, and any failure is passed
 * to getOrRethrowWithContext with a message naming the discovery step.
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
    clientAuthentication: ClientAuthentication = NoClientAuthentication.INSTANCE,
): TokenResponse? =
    try {
        // The callback resumes the suspended coroutine with either the response or the AppAuth
        // exception, and the catch below maps that exception.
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
        // toException returns either this same exception or a more specific one. Only unchanged
        // exceptions are logged and turned into null. For example, an OAuth token error with an
        // error string becomes TokenRequestException and is thrown, while one without an error
        // string yields null.
        val exception = ex.toException()
        if (exception !is AuthorizationException) {
            throw exception
        }
        logger("UserAuthenticationManagerAndroid").e("Failed to get token", exception)
        null
    }


/**
 * Maps AppAuth errors by type and code. Token errors that carry an OAuth error string become
 * TokenRequestException wrapping the original, and general errors with code 1 or 3 become cancel
 * or retryable network exceptions. Every other case returns the receiver itself, which getToken
 * detects with an is-check.
 */
fun AuthorizationException.toException(): Exception {
    return when (type) {
        AuthorizationException.TYPE_OAUTH_TOKEN_ERROR -> {
            // The error is read into a local so the null check can smart-cast it.
            val error = error
            if (error != null) {
                TokenRequestException(error, this)
            } else {
                this
            }
        }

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
