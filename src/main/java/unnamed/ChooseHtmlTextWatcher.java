/*
 * Reacts to text edits on behalf of a ChooseHtmlBemerkung screen, with one instance per variant.
 * Variant 0 acts only in onTextChanged: it marks the screen modified once its editor is
 * initialized and posts a character counter to the UI thread. Any other variant acts in the other
 * two callbacks. beforeTextChanged keeps the editor's elementValue in step with its growing
 * plainText, and afterTextChanged pastes the finished input into the editor and clears helperText.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import de.peltevia.vivendimobil.gui.ChooseHtmlBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.WebViewEditor;

/* Variant 0 tracks the editor's text length, the other variant pastes typed text into the editor. */
public final class ChooseHtmlTextWatcher implements TextWatcher {
    /**
     * 0 selects the counter behaviour; every other value selects the paste behaviour.
     */
    public final int variant;
    public final ChooseHtmlBemerkung chooseHtmlBemerkung;

    public ChooseHtmlTextWatcher(ChooseHtmlBemerkung chooseHtmlBemerkung, int variant) {
        this.variant = variant;
        this.chooseHtmlBemerkung = chooseHtmlBemerkung;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                return;
            default:
                // Empty input pastes nothing, so clearing a field never inserts a lone space.
                if (editable.toString().length() == 0) {
                    return;
                }
                String text = editable.toString();
                ChooseHtmlBemerkung chooseHtmlBemerkung = this.chooseHtmlBemerkung;
                // A space is prefixed so the pasted words stay apart from existing text, e.g.
                // typed "abc" is pasted as " abc"; helperText is then emptied for the next input.
                chooseHtmlBemerkung.editor.pasteText(" " + text);
                chooseHtmlBemerkung.helperText.setText("");
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.variant) {
            case 0:
                return;
            default:
                WebViewEditor webViewEditor = this.chooseHtmlBemerkung.editor;
                String plainText = webViewEditor.plainText;
                // elementValue is replaced only when plainText extends it: "abc" becomes "abc
                // def", while a shorter or unrelated plainText leaves it unchanged.
                if (plainText.length() > webViewEditor.elementValue.length() && plainText.contains(webViewEditor.elementValue)) {
                    webViewEditor.elementValue = plainText;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.variant) {
            case 0:
                ChooseHtmlBemerkung chooseHtmlBemerkung = this.chooseHtmlBemerkung;
                // Changes made before the editor is initialized do not flag the screen as
                // modified.
                if (chooseHtmlBemerkung.editor.initialized) {
                    chooseHtmlBemerkung.setModified(true);
                }
                String counterText = "" + chooseHtmlBemerkung.editor.getTextLength();
                // A maximum of 0 or below leaves the bare count as the counter; a positive maximum
                // is appended after the count and the " / " separator.
                if (chooseHtmlBemerkung.getMaxTextLength() > 0) {
                    StringBuilder builder = PathAndStringHelpers.newBuilderStrings(counterText, " / ");
                    builder.append(chooseHtmlBemerkung.getMaxTextLength());
                    counterText = builder.toString();
                }
                int textLength = chooseHtmlBemerkung.editor.getTextLength();
                // The length and the counter text go to a TextUpdateTask passed to runOnUiThread,
                // so the view update runs on the UI thread.
                chooseHtmlBemerkung.runOnUiThread(new TextUpdateTask(chooseHtmlBemerkung, textLength, counterText, 0));
                return;
            default:
                return;
        }
    }
}
