/*
 * Acts as a TextWatcher for two unrelated inputs chosen by a kind code. Kind 0 parses the trimmed
 * number typed for a script and stores it as that script's progress. Any other kind mirrors text
 * into a web editor: before a change it takes the longer plain text as the element value. After a
 * change it sends the escaped text to the page's finalizeText, or, while the voice delete button
 * is pressed, hands the text to the editor's delete handling.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;
import de.peltevia.vivendimobil.gui.base.controls.WebViewEditor;

public final class TextChangeWatcher implements TextWatcher {

    public final int kind;
    /**
     * Its runtime type depends on kind: a TestScriptPickerAdapter with a SyncRequest target for 0,
     * and a ContextBoundView with a WebViewEditor target otherwise.
     */
    public final Object owner;
    public final Object target;

    @SuppressWarnings("unused")
    private void noopBeforeChange(CharSequence str, int start, int before, int count) {
    }

    @SuppressWarnings("unused")
    private void noopAfterChange(CharSequence str, int start, int before, int count) {
    }

    @SuppressWarnings("unused")
    private void noopOnChange(CharSequence str, int start, int before, int count) {
    }

    public TextChangeWatcher(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    // Escapes text for use inside a single-quoted JavaScript string literal
    public static String escapeJs(String text) {
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        final int kind = this.kind;
        switch (kind) {
            case 0:
                break;
            default:
                WebViewEditor view = (WebViewEditor) target;
                // Adopts the plain text only when it is longer and contains the current value:
                // "abc" becomes "abcd", but is not replaced by "xy".
                if (view.plainText.length() > view.elementValue.length() &&
                        view.plainText.contains(view.elementValue)) {
                    view.elementValue = view.plainText;
                }
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        final int kind = this.kind;

        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        final int kind = this.kind;
        switch (kind) {
            case 0:
                final TestScriptPickerAdapter pickerAdapter = (TestScriptPickerAdapter) owner;
                final SyncRequest state = (SyncRequest) target;
                final DatabaseScriptPicker picker = pickerAdapter.picker;
                final ScriptUpdateEntry currentItem = picker.getScriptItem(state.name);
                if (currentItem != null) {
                    final String string = s.toString().trim();
                    if (!TextUtils.isEmpty(string)) {
                        // Blank input keeps the old progress, while non-numeric text throws
                        // NumberFormatException from parseInt.
                        currentItem.progress = Integer.parseInt(string);
                    }
                }
                break;
            default:
                final WebViewEditor view = (WebViewEditor) target;
                final String text = s.toString();
                if (!((ContextBoundView) owner).voiceDeleteButton.isPressed()) {
                    //do not update if nothing was typed
                    if (s.toString().length() != 0) {
                        // Quotes, backslashes and line breaks are escaped so they do not end the
                        // JavaScript string early; the selection start is passed as a quoted
                        // string.
                        view.loadUrl("javascript:finalizeText('" + escapeJs(text) + "', '" + view.selectionStart + "')");
                    }
                } else {
                    view.setDeleteWordPunctuationContent(text);
                }
                break;
        }
    }
}
