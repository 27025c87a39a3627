/*
 * After each finished page load, looks for the Vivendi auth token in the cookie store. Once it
 * finds one, it gathers the cookies for the Vivendi origin into a map and passes both to the
 * caller. Until then, it injects the layout script into the page. The delivered flag belongs to
 * the caller, and this class only reads it.
 */
package de.daldaro.core.mobile.deviceregistration.weblogin

import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import de.daldaro.core.mobile.deviceregistration.entraid.extractAuthToken
import de.daldaro.core.mobile.deviceregistration.entraid.vivendiOrigin

/**
 * Waits for the Vivendi auth token cookie.
 * Once found, parses all cookies from the Vivendi origin header and
 * delivers them together with the token to [onSessionCaptured].
 */
internal class WebLoginWebViewClient(
    private val vivendiBaseUrl: String,
    private val cookieManager: CookieManager,
    private val isTokenDelivered: () -> Boolean,
    private val onSessionCaptured: (authToken: String, vivendiCookies: Map<String, String>) -> Unit,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (isTokenDelivered()) return

        // The token is looked up under the base URL, but the cookie map is read for the origin
        // derived from it, which can return a different cookie set.
        val vivendiCookieHeader = cookieManager.getCookie(vivendiBaseUrl)
        val authToken = extractAuthToken(vivendiCookieHeader)
        if (authToken != null) {
            val vivendiCookies = parseCookieHeader(cookieManager.getCookie(vivendiOrigin(vivendiBaseUrl)))
            onSessionCaptured(authToken, vivendiCookies)
        } else {
            view?.evaluateJavascript(LAYOUT_FIX_JS, null)
        }
    }

    /**
     * For example, "a=1; b=x=y; ;c; =v" yields {a=1, b=x=y}. Parts with no name before the first
     * '=' are dropped, and a repeated name keeps its last value.
     */
    private fun parseCookieHeader(header: String?): Map<String, String> {
        if (header.isNullOrEmpty()) return emptyMap()
        return buildMap {
            header.split(';').forEach { part ->
                val trimmed = part.trim()
                if (trimmed.isEmpty()) return@forEach
                val eqIndex = trimmed.indexOf('=')
                if (eqIndex > 0) put(trimmed.substring(0, eqIndex), trimmed.substring(eqIndex + 1))
            }
        }
    }

}
