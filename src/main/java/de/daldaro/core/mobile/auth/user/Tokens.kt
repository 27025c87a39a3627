/*
 * Serializable token set where the refresh token and its creation time may be null.
 */
package de.daldaro.core.mobile.auth.user

import kotlin.time.Instant

import kotlinx.serialization.Serializable

@Serializable
public data class Tokens(
    val accessToken: String,
    val idToken: String,
    val refreshToken: String?,
    val expiresAt: Instant,
    val refreshTokenCreatedAt: Instant?,
)
