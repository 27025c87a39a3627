/*
 * Its annotated methods can be called from page JavaScript once an instance is added to a WebView.
 * Each call either copies page state into public fields of the given WebViewEditor or shows a
 * short Toast in the stored context. textChanged reuses the formatted and plain handlers and then
 * notifies the editor's content listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import de.peltevia.vivendimobil.gui.base.controls.WebViewEditor;

public final class WebViewEditorBridge {
    public final Context context;
    public final WebViewEditor editor;


    public WebViewEditorBridge(final WebViewEditor editor, final Context context) {
        this.editor = editor;
        this.context = context;
    }


    @JavascriptInterface
    public void contentInit() {
    }


    @JavascriptInterface
    public void receiveCursorPositionAndNodeContent(final int selectionStart, final int selectionEnd, final String pendingText, final boolean suspended) {
        this.editor.pendingText = pendingText;
        this.editor.suspended = suspended;
        this.editor.selectionStart = selectionStart;
        this.editor.selectionEnd = selectionEnd;
    }


    @JavascriptInterface
    public void receiveStringFormated(String replaceAll) {
        // Newlines are dropped first, then &nbsp;-only paragraphs become <p><br></p>.
        replaceAll = replaceAll.replaceAll("\n", "");
        // Doing this after removing newlines means a paragraph sent as "<p>&nbsp;\n</p>" also
        // becomes "<p><br></p>".
        replaceAll = replaceAll.replaceAll("<p>&nbsp;</p>", "<p><br></p>");
        this.editor.elementValue = replaceAll;
    }


    @JavascriptInterface
    public void receiveStringPlain(final String plainText) {
        this.editor.plainText = plainText;
    }


    @JavascriptInterface
    public void setDialogChanged(final boolean initialized) {
        this.editor.initialized = initialized;
    }


    @JavascriptInterface
    public void showToast(final String s) {
        Toast.makeText(this.context, s, Toast.LENGTH_SHORT).show();
    }


    @JavascriptInterface
    public void textChanged(final String s, final String s2) {
        // When editor.selecting is false the whole update is dropped: no field changes and no
        // listener is notified. The formatted HTML is the second argument and the plain text is
        // the first.
        if (this.editor.selecting) {
            this.receiveStringFormated(s2);
            this.receiveStringPlain(s);
            if (this.editor.contentListener != null && !TextUtils.isEmpty(s)) {
                // The listener is called only for non-empty plain text. For "abc" the call is
                // onTextChanged("abc", 0, 0, 3).
                this.editor.contentListener.onTextChanged(s, 0, 0, s.length());
            }
        }
    }
}
