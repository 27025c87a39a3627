package de.daldaro.core.mobile.deviceregistration.entraid

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.time.Duration.Companion.seconds

/**
 * WebViewClient that drives the Entra ID login flow inside the embedded browser.
 *
 * Starts the Entra ID redirect once the Azure AppProxy cookie is present on a login page.
 * Once the session token is captured it delivers the token and all accessible cookies via
 * [onSessionCaptured].
 *
 * Retries loading the Vivendi login page with the delays in [retryDelays] after 5xx responses
 * from the Vivendi endpoint.
 *
 * Tracks all subdomains under the same parent domain as [vivendiBaseUrl] so the session token
 * is found regardless of which subdomain sets it.
 */
class EntraIdWebViewClient(
    private val vivendiBaseUrl: String,
    private val cookieManager: CookieManager,
    private val isTokenDelivered: () -> Boolean,
    private val onSessionCaptured: (tokenCookie: String, cookies: Map<String, String>) -> Unit,
) : WebViewClient() {
    private var entraStarted = false
    private val initialHost = runCatching { Uri.parse(vivendiBaseUrl).host }.getOrNull()
    /**
     * Drops the first label, e.g. "app.example.com" gives "example.com". For "example.com" the
     * result "com" has no dot and becomes null, so only the exact host matches.
     */
    private val parentDomain = initialHost?.substringAfter('.')?.takeIf { it.contains(".") }
    private val vivendiHosts = listOfNotNull(initialHost).toMutableSet()

    private val retryDelays =
        listOf(
            0.seconds,
            1.seconds,
            2.seconds,
            3.seconds,
        )
    private var retryAttempt = 0
    private var scheduledRetry: Runnable? = null

    private fun isVivendiFamilyHost(host: String): Boolean {
        if (host == initialHost) return true
        val parent = parentDomain ?: return false
        // The leading dot keeps a host like "otherexample.com" from matching the parent
        // "example.com".
        return host == parent || host.endsWith(".$parent")
    }

    private fun trackHost(host: String) {
        if (isVivendiFamilyHost(host)) {
            vivendiHosts.add(host)
        }
    }

    private fun cookieHeaderForHost(host: String): String? = cookieManager.getCookie("https://$host/api/vivendi/user/login/entra/response")

    private fun collectAllVivendiCookies(): Map<String, String> =
        vivendiHosts
            .flatMap { host -> parseCookieHeader(cookieHeaderForHost(host)).entries }
            .associate { it.key to it.value }

    private fun scheduleRetry(view: WebView) {
        // Once every delay has been used, no further retry is scheduled. The counter resets, so a
        // later 5xx starts a fresh series at 0 s.
        if (retryAttempt >= retryDelays.size) {
            retryAttempt = 0
            return
        }
        val delayMs = retryDelays[retryAttempt].inWholeMilliseconds
        retryAttempt++

        scheduledRetry?.let { view.removeCallbacks(it) }
        val token = Runnable {
            scheduledRetry = null
            view.loadUrl(buildVivendiLoginUrl(vivendiBaseUrl))
        }
        scheduledRetry = token
        view.postDelayed(token, delayMs)
    }

    fun cancelRetries(view: WebView) {
        scheduledRetry?.let { view.removeCallbacks(it) }
        scheduledRetry = null
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)
        if (isTokenDelivered() || url == null) return
        val parsed = runCatching { Uri.parse(url) }.getOrNull() ?: return
        parsed.host?.let { trackHost(it) }

        // 1. Check for Vivendi session token on any tracked subdomain
        val authToken =
            vivendiHosts.firstNotNullOfOrNull { host ->
                extractAuthToken(cookieHeaderForHost(host))
            }
        if (authToken != null) {
            onSessionCaptured(authToken, collectAllVivendiCookies())
            return
        }
        // The redirect fires at most once per flow. A 5xx from the response endpoint clears this
        // flag so a retried load can start it again.
        if (entraStarted) return

        // 2. Vivendi family page without session token - start Entra ID if AppProxy cookie present
        val isVivendiPage = parsed.host?.let { isVivendiFamilyHost(it) } == true
        val isLoginPath = parsed.path?.startsWith("/areas/login") == true
        val hasAppProxyCookie =
            vivendiHosts.any { host ->
                cookieHeaderForHost(host)?.contains("AzureAppProxyAccessCookie_") == true
            }

        val shouldStartEntra = isVivendiPage && isLoginPath && hasAppProxyCookie
        if (shouldStartEntra) {
            entraStarted = true
            val referrer = parsed.toString()
            // Backslashes are escaped before quotes. Reversing the order would double the
            // backslash added before each quote and end the JS string early.
            val escapedUrl =
                buildEntraIdEntryUrl(referrer)
                    .replace("\\", "\\\\")
                    .replace("'", "\\'")
            view?.evaluateJavascript("window.location.href = '$escapedUrl';", null)
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        val url = request?.url?.toString()
        val isMainFrame = request?.isForMainFrame == true
        // Only main-frame failures of the Entra response endpoint trigger a retry. Subresource
        // errors are ignored.
        if (isMainFrame && url?.contains("/api/vivendi/user/login/entra/response") == true) {
            val code = errorResponse?.statusCode ?: 0
            if (code in 500..599 && view != null) {
                entraStarted = false
                scheduleRetry(view)
            }
        }
    }

    /** Parses a Cookie header string (`"key=value; key2=value2"`) into a Map. */
    fun parseCookieHeader(cookieHeader: String?): Map<String, String> {
        if (cookieHeader.isNullOrEmpty()) return emptyMap()
        return buildMap {
            for (part in cookieHeader.split(';')) {
                val trimmed = part.trim()
                if (trimmed.isEmpty()) continue
                val eqIndex = trimmed.indexOf('=')
                // Parts without '=' or with an empty name are skipped. The value keeps any later
                // '=', so "a=b=c" maps "a" to "b=c".
                if (eqIndex > 0) put(trimmed.substring(0, eqIndex), trimmed.substring(eqIndex + 1))
            }
        }
    }
}
