package de.daldaro.core.mobile.auth.user

import kotlin.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Manages user authentication.
 */
public interface UserAuthenticationManager {
    /**
     * Whether the app needs to be restarted.
     */
    public val requiresRestart: StateFlow<Boolean>

    /**
     * Refreshes the user tokens using the refresh token.
     * @param refreshToken String of the stored refresh token.
     * @param refreshTokenCreatedAt Time at which the refresh token was created.
     * @return A new Tokens object containing the new access token, id token, and refresh token.
     */
    public suspend fun refreshTokens(
        refreshToken: String,
        refreshTokenCreatedAt: Instant?,
    ): Tokens

    /**
     * Returns the current user from the tokens of the user.
     * @param tokens The tokens of the user.
     * @return The user.
     */
    public suspend fun getUserFromTokens(tokens: Tokens): User

    /**
     * Returns a handler that triggers the login flow.
     * @param uiRef A reference to the current context of the UI
     */
    public fun useLogin(
        uiRef: UserAuthenticationUIRef,
        lifecycleScope: CoroutineScope,
    ): UILoginHandler

    /**
     * Obtained from useLogin, bound to the given UI reference and lifecycle scope.
     */
    public interface UILoginHandler {
        /**
         * Suspends until the login flow finishes, then returns the resulting tokens.
         */
        public suspend fun login(): Tokens

        /**
         * Takes the tokens of the session being ended.
         */
        public suspend fun logout(tokens: Tokens)
    }
}
