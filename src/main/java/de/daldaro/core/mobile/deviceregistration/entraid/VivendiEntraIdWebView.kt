package de.daldaro.core.mobile.deviceregistration.entraid

import io.ktor.http.Url
import kotlin.io.encoding.Base64
import kotlinx.serialization.json.Json

/**
 * Shared helpers for Vivendi Entra ID login URL construction and Auth-Token cookie parsing.
 * The platform-specific WebView composable lives in `VivendiEntraIdWebView.android.kt`.
 */
private val authTokenJson = Json { ignoreUnknownKeys = true }

val authTokenCookieRegex = Regex("""(?<=Auth-Token=)[^;]+""")

/**
 * Extracts the raw value of the `Auth-Token` cookie from a full `Cookie` request header or a single
 * `Set-Cookie` response header string. Returns null if the header is missing or does not contain
 * the `Auth-Token` cookie.
 */
fun extractAuthToken(cookieHeader: String?): String? =
    cookieHeader.takeUnless { it.isNullOrEmpty() }
        ?.let { authTokenCookieRegex.find(it)?.value }

/**
 * Builds the Entra ID login entry point URL:
 * `{origin}/MicrosoftIdentity/Account/SignIn/Entra?redirecturi={origin}/areas/easystart/`.
 */
fun buildEntraIdEntryUrl(vivendiBaseUrl: String): String {
    val origin = vivendiOrigin(vivendiBaseUrl)
    return "$origin/MicrosoftIdentity/Account/SignIn/Entra?redirecturi=$origin/areas/easystart/"
}

/**
 * Builds the Vivendi web login form URL: `{origin}/areas/login/`.
 *
 * Unlike [buildEntraIdEntryUrl], this does not point at the Entra ID sign-in entry.
 */
fun buildVivendiLoginUrl(vivendiBaseUrl: String): String = buildString {
    val origin = vivendiOrigin(vivendiBaseUrl)
    append(origin).append("/areas/login/")
}

/**
 * Extracts the Vivendi username from a Vivendi `Auth-Token` JWT. The username is stored as
 * the `nameid` claim inside the base64-encoded payload (second dot-separated segment).
 *
 * Returns null if the token does not contain a decodable payload with a `nameid` claim.
 */
fun extractVivendiUsernameFromAuthToken(authToken: String): String? {
    val parts = authToken.split('.')
    // A JWT is header.payload.signature, so the payload is index 1. Fewer than two segments means
    // there is no payload.
    if (parts.size < 2) return null

    val decoded = runCatching {
        // JWT segments are base64url, normally without padding; ABSENT_OPTIONAL also accepts
        // padded input. Malformed input throws, and that becomes null here.
        Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL).decode(parts[1])
    }.getOrNull() ?: return null

    val payload = decoded.decodeToString()

    // Invalid JSON or a non-string nameid yields null instead of throwing.
    return runCatching { authTokenJson.decodeFromString<VivendiAuthTokenPayload>(payload).nameid }
        .getOrNull()
}

internal fun vivendiOrigin(vivendiBaseUrl: String): String {
    val parsedUrl = Url(vivendiBaseUrl)
    // The port is only appended when it is explicitly given and differs from the
    // protocol's default port.
    val port = parsedUrl.specifiedPort
        .takeIf { it > 0 && it != parsedUrl.protocol.defaultPort }
        ?.let { ":$it" }
        ?: ""
    return buildString {
        append(parsedUrl.protocol.name)
        append("://")
        append(parsedUrl.host)
        append(port)
    }
}
