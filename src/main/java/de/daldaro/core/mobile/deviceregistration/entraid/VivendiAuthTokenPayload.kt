package de.daldaro.core.mobile.deviceregistration.entraid

import kotlinx.serialization.Serializable

/**
 * JSON model for the decoded (non-verified) JWT payload of the Vivendi `Auth-Token` cookie.
 *
 * Ignores all other claims such as `exp`, `jti`, `iss`, etc.
 */
@Serializable
internal data class VivendiAuthTokenPayload(val nameid: String? = null)
