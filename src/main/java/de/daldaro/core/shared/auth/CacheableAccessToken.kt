/*
 * Pairs an access token and its scope with the instant it expires.
 */
package de.daldaro.core.shared.auth

import kotlin.time.Instant

data class CacheableAccessToken(
    val accessToken: String,
    val scope: String,
    val expiresAt: Instant,
)
