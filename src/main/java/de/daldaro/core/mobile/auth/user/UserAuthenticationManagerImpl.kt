/*
 * Hands user authentication to a platform-specific manager built from the given config, redirect
 * URI, context, scope and persistent config. It publishes that manager's restart flag through
 * requiresRestart. Token refreshes that fail with the "invalid_grant" error code are rethrown as
 * InvalidRefreshTokenException, and any other failure passes through unchanged.
 */
package de.daldaro.core.mobile.auth.user

import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.config.PersistentConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Instant

internal class UserAuthenticationManagerImpl(
    authConfig: Flow<AuthConfig>,
    redirectUri: String,
    context: DaldaroInitContext,
    coroutineScope: CoroutineScope,
    persistentConfig: PersistentConfig,
) : UserAuthenticationManager {
    override val requiresRestart = MutableStateFlow(false)

    /**
     * The trailing callback writes each value the platform manager reports into requiresRestart,
     * so collectors of that flow see its latest value.
     */
    private val platformManager = createPlatformAuthenticationManager(
        authConfig,
        redirectUri,
        context,
        coroutineScope,
        persistentConfig,
    ) { newValue -> requiresRestart.update { newValue } }

    override suspend fun getUserFromTokens(tokens: Tokens): User {
        return platformManager.getUserFromTokens(tokens)
    }

    override suspend fun refreshTokens(
        refreshToken: String,
        refreshTokenCreatedAt: Instant?,
    ): Tokens {
        try {
            return platformManager.refreshTokens(refreshToken, refreshTokenCreatedAt)
        } catch (ex: TokenRequestException) {
            // The "invalid_grant" code is turned into a distinct exception that wraps the
            // original, so callers can tell a rejected refresh token apart from other request
            // failures.
            if (ex.error == "invalid_grant") {
                throw InvalidRefreshTokenException(ex)
            }
            throw ex
        }
    }

    override fun useLogin(
        uiRef: UserAuthenticationUIRef,
        lifecycleScope: CoroutineScope,
    ): UserAuthenticationManager.UILoginHandler {
        return platformManager.useLogin(uiRef, lifecycleScope)
    }
}
