/*
 * A WebView that hosts a local HTML editor page and drives it by loading javascript: URLs that
 * call functions defined in that page. A bridge object, built with this view, is registered as
 * "AndroidWebView" for the page's scripts to call. Reads are not direct: getElementValueByName
 * clears the cached fields, asks the page for its content and waits. The result is whatever has
 * been written into those fields by then, for example through setElementValue. Contextual action
 * modes are finished as soon as they start, and key events go to the voice input helper first.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.webkit.WebView;

import unnamed.ChooseHtmlTextWatcher;
import unnamed.MiscUtilHelpers;
import unnamed.TextChangeWatcher;
import unnamed.AppContext;
import unnamed.VoiceInputActivity;
import unnamed.WebViewEditorBridge;
import unnamed.WebViewEditorClient;

public class WebViewEditor extends WebView {
    // <editor-fold defaultstate="collapsed" desc="Variables">
    public static final int DEFAULT_VALUE = 0;
    public String plainText;
    /**
     * Last value cached from the page; getText returns it without asking the page again.
     */
    public String elementValue = "";
    public boolean initialized = false;
    public boolean readOnly = false;
    public ChooseHtmlTextWatcher contentListener = null;
    public boolean selecting = false;
    /**
     * Caret position that setSelection collapses start and end to; only the start is sent to the
     * page.
     */
    public int selectionStart = 0;
    public int selectionEnd = 0;
    public boolean suspended = false;
    public String pendingText = "";
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Constructor">
    public WebViewEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        plainText = "";
        // Registered before the page load, because a JavaScript interface only becomes visible to
        // pages loaded after it is added.
        this.addJavascriptInterface(new WebViewEditorBridge(this, context), "AndroidWebView");
        // Without JavaScript the javascript: URL calls used throughout would do nothing.
        this.getSettings().setJavaScriptEnabled(true);
        this.loadUrl("file:///android_asset/tinymce_static.html");
        this.setWebViewClient(new WebViewEditorClient(this));
    }

    public final void pasteText(String text) {
        StringBuilder sb = new StringBuilder(text);
        // The leading space is added only when the editor already holds text, so a paste into an
        // empty editor doesn't start with a blank.
        if (plainText.length() > 0) {
            sb = new StringBuilder(MiscUtilHelpers.concatTwoStrings(" ", sb.toString()));
        }
        // The text goes through escapeJs before being placed inside the single-quoted argument of
        // the page's pasteText call.
        this.loadUrl("javascript:pasteText('" + TextChangeWatcher.escapeJs(MiscUtilHelpers.concatTwoStrings(sb.toString(), " ")) + "')");
        // loadUrl returns before the script runs, so the calling thread is paused for 300 ms after
        // issuing the call.
        SystemClock.sleep(300);
    }


    @Override
    public final ActionMode startActionMode(ActionMode.Callback callback, int type) {
        ActionMode mode = super.startActionMode(callback, type);
        if (mode != null) {
            // The selection toolbar is closed right away, but the mode is still returned to the
            // caller.
            mode.finish();
        }
        return mode;
    }

    @Override
    public final ActionMode startActionMode(ActionMode.Callback callback) {
        ActionMode mode = super.startActionMode(callback);
        if (mode != null) {
            mode.finish();
        }
        return mode;
    }

    public String getElementValueByName() {
        this.plainText = "";
        this.elementValue = "";
        this.loadUrl("javascript:" + "contentGetText()");
        try {
            // The 500 ms wait gives the page's contentGetText time to write elementValue back; if
            // interrupted, the value present at that moment is returned.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return this.elementValue;
    }

    public String getPlainText() {
        return this.plainText;
    }

    public void setElementValue(String value) {
        this.elementValue = value;
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Getter +  Setter">

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;

        // The flag is kept locally, and the page is told to switch its editor off or on.
        if (readOnly)
            this.loadUrl("javascript:" + "editorDisable()");
        else
            this.loadUrl("javascript:" + "editorEnable()");
    }

    public int getTextLength() {
        return plainText.replaceAll("\n","").replaceAll("\u00A0","").length();
    }

    public String getText() {
        return this.elementValue;
    }

    public void setSelection(int pos) {
        selectionStart = pos;
        selectionEnd = pos;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        VoiceInputActivity voiceInput = AppContext.speechRecognitionModule.htmlVoiceUtil;
        // A key consumed by the voice input helper never reaches the WebView.
        if (voiceInput != null && voiceInput.handleVolumeKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        VoiceInputActivity voiceInput = AppContext.speechRecognitionModule.htmlVoiceUtil;
        if (voiceInput != null && voiceInput.handleVolumeKey(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void setDeleteWordPunctuationContent(String currentPlainTxt) {
        // Sends the current plain text and the caret start, both as string arguments, to the page.
        this.loadUrl("javascript:setContentAfterWordOrPunctuation('" + TextChangeWatcher.escapeJs(currentPlainTxt) + "', '" + selectionStart + "')");
    }
    // </editor-fold>
}
