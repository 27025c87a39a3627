/*
 * Platform contract for user login: a UI login handler tied to a coroutine scope, token refresh,
 * and building the User from tokens.
 */
package de.daldaro.core.mobile.auth.user

import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope

interface PlatformUserAuthenticationManager {

    fun useLogin(
        uiRef: UserAuthenticationUIRef,
        lifecycleScope: CoroutineScope,
    ): UserAuthenticationManager.UILoginHandler

    suspend fun refreshTokens(
        refreshToken: String,
        refreshTokenCreatedAt: Instant?,
    ): Tokens

    suspend fun getUserFromTokens(
        tokens: Tokens,
    ): User
}
