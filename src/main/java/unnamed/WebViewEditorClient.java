/*
 * WebViewClient bound to one WebViewEditor. When the bundled static editor page finishes loading,
 * it reapplies the read-only state and injects the current value through a contentSet script call.
 * It then marks the editor as selecting, switches the soft-keyboard script on or off from a user
 * setting, and takes focus. Unhandled key presses and releases are passed back to the editor's key
 * handlers.
 */
package unnamed;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.base.controls.WebViewEditor;

public final class WebViewEditorClient extends WebViewClient {
    public final WebViewEditor editor;

    public WebViewEditorClient(WebViewEditor webViewEditor) {
        this.editor = webViewEditor;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        WebViewEditor webViewEditor = this.editor;
        int defaultValue = WebViewEditor.DEFAULT_VALUE;
        // The URL is compared case-insensitively, and any page other than this asset is ignored.
        if (url.equalsIgnoreCase("file:///android_asset/tinymce_static.html")) {
            webViewEditor.setReadOnly(webViewEditor.readOnly);
            StringBuilder sb = new StringBuilder("javascript:contentSet('");
            // Escape backslashes and quotes for a single-quoted JavaScript string literal
            sb.append(webViewEditor.elementValue.replaceAll("\\\\", "\\\\\\\\").replaceAll("'", "\\\\'"));
            sb.append("')");
            webViewEditor.loadUrl(sb.toString());
            webViewEditor.selecting = true;
            // The setting defaults to true, so when no value is stored the keyboard script is
            // switched on.
            boolean showSoftKeyboard = AppServices.UserSettingsWriter.getBoolSetting(UserSetting.UserSettingType.ShowVoiceInputWithSoftkeyboard, true);
            if (showSoftKeyboard) {
                webViewEditor.loadUrl("javascript:turnOnShowSoftKeyboard()");
            } else {
                webViewEditor.loadUrl("javascript:turnOffShowSoftKeyboard()");
            }
            webViewEditor.requestFocus();
        }
    }

    @Override
    public final void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        super.onUnhandledKeyEvent(webView, keyEvent);
        // Other actions are not forwarded.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            this.editor.onKeyDown(keyEvent.getKeyCode(), keyEvent);
        } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            this.editor.onKeyUp(keyEvent.getKeyCode(), keyEvent);
        }
    }
}
