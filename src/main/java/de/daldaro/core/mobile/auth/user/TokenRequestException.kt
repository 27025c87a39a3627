package de.daldaro.core.mobile.auth.user

/**
 * Exception that occurs when a token request to the authorization server fails.
 * The exception includes the OAuth error code in its message.
 *
 * @param error The OAuth error that caused the exception.
 * @param cause The cause of the exception, if any.
 */
internal class TokenRequestException(
    public val error: String,
    override val cause: Throwable? = null,
) : RuntimeException("OAuth token request error: $error", cause) {

    /**
     * Compared against error; in OAuth 2.0, invalid_grant means the grant or refresh token was
     * rejected.
     */
    internal object ErrorCodes {
        const val INVALID_GRANT = "invalid_grant"
    }
}
