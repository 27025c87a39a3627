/*
 * Defers a call on a HelpCenterWebViewInterface so it can be posted as a Runnable: run passes the
 * stored interface and map to HelpCenterWebViewInterface.b when kind is 0, and to
 * HelpCenterWebViewInterface.a for any other kind.
 */
package unnamed;

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;

import java.util.Map;

public final class WebViewCallRunnable implements Runnable {
    public final int kind;
    public final HelpCenterWebViewInterface webViewInterface;
    public final Map params;

    public WebViewCallRunnable(HelpCenterWebViewInterface helpCenterWebViewInterface, Map map, int i) {
        this.kind = i;
        this.webViewInterface = helpCenterWebViewInterface;
        this.params = map;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HelpCenterWebViewInterface.b(this.webViewInterface, this.params);
                break;
            default:
                HelpCenterWebViewInterface.a(this.webViewInterface, this.params);
                break;
        }
    }
}
