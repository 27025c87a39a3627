/*
 * Runtime exception with a fixed message that can wrap an underlying cause.
 */
package de.daldaro.core.mobile.auth.user

internal class InvalidRefreshTokenException(
    cause: Throwable? = null
) : RuntimeException("Invalid refresh token", cause)
