/*
 * Builds a web view for a login screen once the Context is known. The cookie manager, the URL and
 * two state holders are captured at construction, and invoke adds the supplied Context. Variant 0
 * delegates to VivendiEntraIdWebView_androidKt.createWebView and any other variant to
 * VivendiWebLoginWebView_androidKt.createWebView, both with the same argument order.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.deviceregistration.entraid.VivendiEntraIdWebView_androidKt;
import de.daldaro.core.mobile.deviceregistration.weblogin.VivendiWebLoginWebView_androidKt;

import kotlin.jvm.functions.Function1;

public final class WebLoginWebViewLambda implements Function1 {
    public final int variant;
    public final CookieManager cookieManager;
    public final String url;
    public final MutableState mutableState;
    public final State state;

    public WebLoginWebViewLambda(CookieManager cookieManager, String url, MutableState mutableState, State state, int variant) {
        this.variant = variant;
        this.cookieManager = cookieManager;
        this.url = url;
        this.mutableState = mutableState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object contextArg) {
        int i = this.variant;
        CookieManager cookieManager = this.cookieManager;
        State state = this.state;
        // The invocation argument must be a Context; anything else fails with ClassCastException.
        Context context = (Context) contextArg;
        switch (i) {
            case 0:
                return VivendiEntraIdWebView_androidKt.createWebView(cookieManager, this.url, this.mutableState, state, context);
            default:
                return VivendiWebLoginWebView_androidKt.createWebView(cookieManager, this.url, this.mutableState, state, context);
        }
    }
}
