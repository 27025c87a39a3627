/*
 * Shows the Vivendi login page in an Android WebView inside Compose and reports the session to the
 * caller once the auth cookie appears. The AndroidView factory builds the WebView, attaches a
 * WebLoginWebViewClient and clears all cookies before loading the login URL. The client then
 * inspects cookies after each page load. A shared delivered flag lets the client stop checking
 * once the session has been passed on. When the view leaves composition, loading is stopped and
 * the WebView is destroyed.
 */
package de.daldaro.core.mobile.deviceregistration.weblogin

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import de.daldaro.core.mobile.deviceregistration.entraid.buildVivendiLoginUrl

/**
 * The script stretches html, body and login-root to the full viewport height. It then walks up
 * from the first form's parent to body, setting overflow to visible on scrolling or clipping
 * ancestors and replacing zero heights with auto. A MutationObserver reruns it on DOM changes. The
 * window flag means repeated injection into the same page installs only one observer.
 */
internal const val LAYOUT_FIX_JS = """(function () {
  function applyFix() {
    var html = document.documentElement;
    var body = document.body;
    if (html) {
      html.style.setProperty('height', '100%', 'important');
      html.style.setProperty('min-height', '100vh', 'important');
    }
    if (body) {
      body.style.setProperty('height', '100%', 'important');
      body.style.setProperty('min-height', '100vh', 'important');
      body.style.setProperty('overflow', 'visible', 'important');
    }
    var lr = document.querySelector('login-root');
    if (lr) {
      lr.style.setProperty('height', '100%', 'important');
      lr.style.setProperty('min-height', '100vh', 'important');
    }
    var form = document.querySelector('form');
    if (!form) return;
    var el = form.parentElement;
    while (el && el !== document.body && el !== document.documentElement) {
      var cs = window.getComputedStyle(el);
      if (cs.overflow === 'auto' || cs.overflow === 'hidden' || cs.overflow === 'scroll') {
        el.style.setProperty('overflow', 'visible', 'important');
      }
      if (cs.height === '0px') {
        el.style.setProperty('height', 'auto', 'important');
        el.style.setProperty('min-height', '100%', 'important');
      }
      el = el.parentElement;
    }
  }
  applyFix();
  if (!window.__vivendiLayoutObserverInstalled && document.body) {
    window.__vivendiLayoutObserverInstalled = true;
    new MutationObserver(applyFix).observe(document.body, { childList: true, subtree: true });
  }
})();"""

/**
 * Android actual — hosts a [WebView] that loads the Vivendi login page and reports
 * the captured session to [onSessionCaptured].
 */
@Composable
fun VivendiWebLoginWebView(
    vivendiBaseUrl: String,
    onSessionCaptured: (authToken: String, vivendiCookies: Map<String, String>) -> Unit,
    modifier: Modifier,
) {
    // The WebView client is built once, so it reads the latest callback through this state instead
    // of keeping the lambda from the first composition.
    val currentOnSessionCaptured = rememberUpdatedState(onSessionCaptured)

    // Set once the session has been handed over, so later page loads do not deliver it again.
    val isTokenDeliveredState = remember { mutableStateOf(false) }

    // The same process-wide CookieManager is used here and in the client, so cookies stored by the
    // page are the ones the client reads.
    val cookieManager = remember { CookieManager.getInstance() }
    // The updated-state holder keeps its identity across recompositions, and cookieManager is
    // remembered once, so only a change of vivendiBaseUrl yields a new factory.
    val createWebView = remember(cookieManager, vivendiBaseUrl, currentOnSessionCaptured) {
        { context: Context ->
            val webView = WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // The WebView must also accept third-party cookies, since the login page may set
                // its cookies from another site.
                cookieManager.setAcceptThirdPartyCookies(this, true)
                webViewClient = WebLoginWebViewClient(
                    vivendiBaseUrl = vivendiBaseUrl,
                    cookieManager = cookieManager,
                    isTokenDelivered = { isTokenDeliveredState.value },
                    onSessionCaptured = { authToken, vivendiCookies ->
                        isTokenDeliveredState.value = true
                        currentOnSessionCaptured.value(authToken, vivendiCookies)
                    },
                )
            }
            cookieManager.setAcceptCookie(true)
            // Clear existing cookies before loading the login page.
            cookieManager.removeAllCookies {
                // Flush to ensure cookies are committed to persistent storage before the page loads.
                cookieManager.flush()
                // Loading starts only in the removal callback, so cookies from an earlier session
                // cannot be taken as a fresh token on the first finished page.
                webView.loadUrl(buildVivendiLoginUrl(vivendiBaseUrl))
            }
            webView
        }
    }

    // Runs when the view is disposed, so the WebView stops network work and frees its native
    // resources.
    val releaseWebView: (WebView) -> Unit = { webView ->
        webView.stopLoading()
        webView.destroy()
    }

    AndroidView(
        modifier = modifier,
        factory = createWebView,
        onRelease = releaseWebView,
    )
}
