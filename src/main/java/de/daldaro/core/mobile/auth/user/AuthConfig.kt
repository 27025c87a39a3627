/*
 * Holds sign-in client settings as one immutable value that kotlinx.serialization can encode and
 * decode; fields with defaults may be left out of input, while the others are required.
 */
package de.daldaro.core.mobile.auth.user

import kotlinx.serialization.Serializable

@Serializable
data class AuthConfig(
    val clientId: String,
    @Deprecated("Use PKCE instead")
    val clientSecret: String? = null,
    @Deprecated("Use PKCE instead")
    val clientAuthMethod: ClientAuthMethod? = null,
    val discoveryUri: String,
    val scopes: List<String>,
    val isRefreshTokenRotationEnabled: Boolean,
    val refreshTokenExpirationDuration: String? = null,
    val endSessionOnLogout: Boolean,
    val additionalAuthorizationParameters: Map<String, String>? = null,
    val skipEmailVerifiedCheck: Boolean = false,
    val responseMode: String? = null,
    val useRefreshTokens: Boolean = true,
    val forceReAuthenticate: Boolean = false,
) {

    /**
     * Constants serialize by name, so renaming Basic or Post changes the accepted input.
     */
    @Serializable
    enum class ClientAuthMethod {
        Basic,
        Post,
    }
}
