/*
 * Routes WebView page callbacks to one of two owners chosen by kind. For kind 0, onPageFinished
 * injects a script into the owner VivaFragment's web view that wraps window.parent.postMessage:
 * each message without a _fromFlutter flag goes to VivaChannel.postMessage as JSON, and every
 * message still reaches the original. For the WebViewBrowser owner, page starts refresh its
 * progress view, and page finishes call updateProgressState and record the URL. In web service
 * mode 2, history updates store a signed document and close the page. onPageFinished treats every
 * kind other than 0 as the browser, while the other two callbacks act only for kind 1.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.peltevia.vivendimobil.gui.WebViewBrowser;

public final class BrowserWebViewClient extends WebViewClient {

    // Selects which owner this client serves: 0 for the Viva view, 1 for the browser.
    public final int kind;

    /**
     * Cast in each callback to the type that kind selects, so a mismatched owner fails there
     * rather than in the constructor.
     */
    public final Object owner;

    public BrowserWebViewClient(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch (this.kind) {
            case 0: {
                super.onPageFinished(webView, url);
                VivaFragment vivaFragment = (VivaFragment) this.owner;
                // Install the postMessage interceptor only once.
                if (!vivaFragment.pending) {
                    // The flag lives on the fragment, so once it is set, later pages in the same
                    // fragment get no injection; the script's own window flag separately stops a
                    // double install within one page.
                    vivaFragment.pending = true;
                    vivaFragment.webView.evaluateJavascript("                       (function() {\n   // Guard: only install the override once to prevent infinite recursion\n   if (window._postMessageOverrideInstalled) return;\n   window._postMessageOverrideInstalled = true;\n\n   // Store the original postMessage globally so Flutter can bypass the interceptor\n   window._originalPostMessage = window.parent.postMessage.bind(window.parent);\n   window.parent.postMessage = function(message, origin) {\n      // Only intercept messages that don't have our flag\n      if (!(message && message._fromFlutter)) {\n         console.log('Intercepted postMessage:', message, 'with origin:', origin);\n         VivaChannel.postMessage(JSON.stringify(message));\n      }\n      // Call original postMessage as fallback\n      if (window._originalPostMessage) {\n         window._originalPostMessage(message, origin);\n      }\n   };\n   console.log('PostMessage override installed');\n})();\n",
                            null);
                }
                return;
            }
            default: {
                super.onPageFinished(webView, url);
                WebViewBrowser webViewBrowser = (WebViewBrowser) this.owner;
                int defaultMode = WebViewBrowser.webServiceDefault;
                // url ends up holding the URL of the most recent finished page, which is
                // the URL after any redirects.
                webViewBrowser.updateProgressState("", false, false);
                webViewBrowser.url = url;
                return;
            }
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (this.kind) {
            case 1: {
                BaseActivity activity = (WebViewBrowser) this.owner;
                int defaultMode = WebViewBrowser.webServiceDefault;
                activity.updateProgressView();
                super.onPageStarted(webView, url, bitmap);
                return;
            }
            default:
                super.onPageStarted(webView, url, bitmap);
                return;
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        switch (this.kind) {
            case 1: {
                super.doUpdateVisitedHistory(webView, url, isReload);
                WebViewBrowser webViewBrowser = (WebViewBrowser) this.owner;
                if (webViewBrowser.webServiceMode != 2) {
                    return;
                }
                // Reaching about:blank, including the blank page loaded below after a signed
                // result, leaves the browser through navigateBack with its stored callback.
                if (webViewBrowser.webServiceMode == 2 && url.equals("about:blank")) {
                    webViewBrowser.navigateBack(webViewBrowser.backCallback);
                    return;
                }
                // For a URL ending in ?unsigned=0, getQueryParameter returns "0" and the document
                // is stored; unsigned=1 or no such parameter changes nothing.
                String queryParameter = Uri.parse(url).getQueryParameter("unsigned");
                if (webViewBrowser.webServiceMode == 2 && queryParameter != null && queryParameter.equals("0")) {
                    AppServices.enumTwentyNinth.storeSignedDocument(webViewBrowser.signoAccess.extDocId);
                    // Loading the blank page hands the closing step to the about:blank branch on
                    // the next history update.
                    webViewBrowser.webView.loadUrl("about:blank");
                    return;
                }
                return;
            }
            default:
                super.doUpdateVisitedHistory(webView, url, isReload);
                return;
        }
    }
}
