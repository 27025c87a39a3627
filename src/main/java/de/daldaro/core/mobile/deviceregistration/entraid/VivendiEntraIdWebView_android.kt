package de.daldaro.core.mobile.deviceregistration.entraid

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Embedded WebView that hosts the Vivendi login flow.
 *
 * - Clears all cookies, then loads `{origin}/areas/login/`.
 * - JavaScript, DOM storage, cookies and third-party cookies are enabled.
 * - When the [EntraIdWebViewClient] reports a result, the result flag is set and the latest
 *   `onResult` callback is invoked.
 */
@Composable
fun VivendiEntraIdWebView(
    vivendiBaseUrl: String,
    onResult: (authToken: String, codeVerifier: Map<String, String>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The factory is built once, so it reads the callback through this state to reach the newest
    // onResult.
    val latestOnResult = rememberUpdatedState(onResult)
    // The client reads this through a lambda. It becomes true as soon as a result is reported.
    val isLoading = remember { mutableStateOf(false) }
    val cookieManager = remember { CookieManager.getInstance() }
    val factory = remember(cookieManager, vivendiBaseUrl, latestOnResult) {
        { context: Context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                cookieManager.setAcceptThirdPartyCookies(this, true)
                webViewClient = EntraIdWebViewClient(
                    vivendiBaseUrl,
                    cookieManager,
                    { isLoading.value },
                    { authToken: String, cookies: Map<String, String> ->
                        isLoading.value = true
                        latestOnResult.value(authToken, cookies)
                    },
                )
                cookieManager.setAcceptCookie(true)
                // Start from a clean cookie jar before loading the login page.
                cookieManager.removeAllCookies {
                    cookieManager.flush()
                    loadUrl(buildVivendiLoginUrl(vivendiBaseUrl))
                }
            }
        }
    }
    AndroidView(
        modifier = modifier,
        factory = factory,
        onRelease = { webView -> disposeWebView(webView) },
    )
}

/**
 * Retries are cancelled before destroy so none runs against a destroyed WebView.
 */
private fun disposeWebView(webView: WebView) {
    (webView.webViewClient as? EntraIdWebViewClient)?.cancelRetries(webView)
    webView.stopLoading()
    webView.destroy()
}
