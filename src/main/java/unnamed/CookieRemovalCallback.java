/*
 * Receives the Boolean result of a WebView cookie callback and forwards it, together with the
 * stored CookieManager, WebView and URL, to a login helper. Kind 0 calls
 * VivendiEntraIdWebView_androidKt.flushCookiesAndLoadLogin, and every other kind calls
 * VivendiWebLoginWebView_androidKt.loadLoginPage.
 */
package unnamed;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import de.daldaro.core.mobile.deviceregistration.entraid.VivendiEntraIdWebView_androidKt;
import de.daldaro.core.mobile.deviceregistration.weblogin.VivendiWebLoginWebView_androidKt;

public final class CookieRemovalCallback implements ValueCallback {
    public final CookieManager cookieManager;
    public final int kind;
    public final String url;
    public final WebView webView;

    public CookieRemovalCallback(CookieManager cookieManager, WebView webView, String str, int i) {
        this.kind = i;
        this.cookieManager = cookieManager;
        this.webView = webView;
        this.url = str;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        int i = this.kind;
        String str = this.url;
        WebView webView = this.webView;
        CookieManager cookieManager = this.cookieManager;
        // The cast to Boolean comes before dispatch, so a value of any other type throws
        // ClassCastException whatever the kind; null passes through to the helper.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                VivendiEntraIdWebView_androidKt.flushCookiesAndLoadLogin(cookieManager, webView, str, bool);
                return;
            default:
                VivendiWebLoginWebView_androidKt.loadLoginPage(cookieManager, webView, str, bool);
                return;
        }
    }
}
