/*
 * Receives the outcome of a speech-to-text request and writes the recognized text into a note
 * editor on the screen that started it. The mode field picks the target: modes 0 and 1 replace the
 * text of a ChooseBemerkung's bemerkungEdit, and any other value appends to a
 * ChooseHtmlBemerkung's editor. Mode 0 can also fill the source field when that screen is in
 * translation mode. onSuccess sends a plain String result to setNoteText, and sends an
 * AssistSpeechToTextSet result to both setNoteText and applyText. onError records the throwable
 * and shows a short toast, and all UI changes happen only while host reports isUiActive.
 */
package unnamed;

import android.widget.Toast;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseHtmlBemerkung;
import de.peltevia.vivendimobil.sync.classes.AssistSpeechToTextSet;
import de.peltevia.vivendimobil5.R;

public final class BemerkungSpeechResultCallback extends RequestObserver {
    /**
     * Chooses the branch in setNoteText and applyText. The ChooseBemerkung constructors set 0 or
     * 1, the ChooseHtmlBemerkung constructor sets 2, and any value other than 0 or 1 is treated as
     * the HTML editor.
     */
    public int mode;
    /**
     * Screen whose fields receive the text. It is cast to ChooseBemerkung or ChooseHtmlBemerkung
     * according to mode, so the two must agree.
     */
    public BaseFormActivity target;
    /**
     * Screen used for the isUiActive check, for toasts and for hiding progress.
     */
    public final BaseFormActivity host;
    /**
     * Put in front of the recognized or original text, separated by one space. onSuccess turns
     * null into an empty string first.
     */
    public String prefix;
    /**
     * Placed before the translated TargetText when the result is an AssistSpeechToTextSet. A null
     * value becomes an empty string in onSuccess.
     */
    public String suffix;

    /**
     * Mode 0 constructor, the only one that takes a suffix, for a ChooseBemerkung that may be in
     * translation mode.
     */
    public BemerkungSpeechResultCallback(ChooseBemerkung chooseBemerkung, String prefix, String suffix) {
        super(chooseBemerkung);
        this.mode = 0;
        this.target = chooseBemerkung;
        this.host = chooseBemerkung;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * Puts the trimmed original-language text into sourceEdit, moves the cursor to its end and
     * switches to tab 1. It does nothing outside mode 0 or when translationMode is off.
     */
    public void applyText(String text) {
        switch (this.mode) {
            case 0:
                ChooseBemerkung chooseBemerkung = (ChooseBemerkung) this.target;
                if (chooseBemerkung.translationMode) {
                    chooseBemerkung.sourceEdit.setText(text.trim());
                    if (chooseBemerkung.sourceEdit.getText().length() >= 0) {
                        chooseBemerkung.sourceEdit.setSelection(chooseBemerkung.sourceEdit.getText().length());
                    }
                    chooseBemerkung.selectTab(1);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Intermediate results are ignored, so only a final result reaching onSuccess changes any
     * text.
     */
    public final void onPartialResult(String text) {
    }

    /**
     * Modes 0 and 1 replace the whole bemerkungEdit content with the trimmed text. The HTML mode
     * instead pastes it after a space, so the editor's earlier content stays. In every branch the
     * cursor then goes to the end.
     */
    public final void setNoteText(String text) {
        int i = this.mode;
        BaseFormActivity baseFormActivity = this.target;
        switch (i) {
            case 0:
                ChooseBemerkung chooseBemerkung = (ChooseBemerkung) baseFormActivity;
                chooseBemerkung.bemerkungEdit.setText(text.trim());
                if (chooseBemerkung.bemerkungEdit.getText().length() >= 0) {
                    chooseBemerkung.bemerkungEdit.setSelection(chooseBemerkung.bemerkungEdit.getText().length());
                    return;
                }
                return;
            case 1:
                ChooseBemerkung chooseBemerkung2 = (ChooseBemerkung) baseFormActivity;
                chooseBemerkung2.bemerkungEdit.setText(text.trim());
                if (chooseBemerkung2.bemerkungEdit.getText().length() >= 0) {
                    chooseBemerkung2.bemerkungEdit.setSelection(chooseBemerkung2.bemerkungEdit.getText().length());
                    return;
                }
                return;
            default:
                ChooseHtmlBemerkung chooseHtmlBemerkung = (ChooseHtmlBemerkung) baseFormActivity;
                // The leading space keeps pasted words from running into text already in the
                // editor.
                chooseHtmlBemerkung.editor.pasteText(" " + text.trim());
                if (chooseHtmlBemerkung.editor.getText().length() >= 0) {
                    chooseHtmlBemerkung.editor.setSelection(chooseHtmlBemerkung.editor.getText().length());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        // A null throwable skips only the recording step; the user still gets the toast.
        if (th != null) {
            AppHelpers.recordThrowable(th);
        }
        BaseFormActivity baseFormActivity = this.host;
        // UI work is skipped once the screen is no longer active.
        if (baseFormActivity.isUiActive()) {
            baseFormActivity.showToast(Toast.LENGTH_SHORT, baseFormActivity.getString(R.string.assist_service_error));
            baseFormActivity.hideProgress();
        }
    }

    @Override
    public final void onSuccess(SyncResult syncTask3) {
        super.onSuccess(syncTask3);
        if (this.host.isUiActive()) {
            // Without this step, string concatenation would insert the literal text "null" before
            // the result.
            if (this.prefix == null) {
                this.prefix = "";
            }
            if (this.suffix == null) {
                this.suffix = "";
            }
            try {
                // A null result or a result of any other type leaves the fields unchanged.
                if (syncTask3 != null && syncTask3.storedObject != null && (syncTask3.storedObject instanceof String)) {
                    // Example: with an empty prefix and result "hallo", the text is " hallo".
                    // setNoteText trims it to "hallo", so no stray space is left.
                    setNoteText(this.prefix + " " + ((String) syncTask3.storedObject));
                } else if (syncTask3 != null && syncTask3.storedObject != null && (syncTask3.storedObject instanceof AssistSpeechToTextSet)) {
                    AssistSpeechToTextSet assistSpeechToTextSet = (AssistSpeechToTextSet) syncTask3.storedObject;
                    // The translated TargetText goes into the note field, while the OriginalText
                    // goes through applyText into the source field.
                    setNoteText(this.suffix + " " + assistSpeechToTextSet.TargetText);
                    applyText(this.prefix + " " + assistSpeechToTextSet.OriginalText);
                }
            } catch (Exception e) {
                AppHelpers.recordThrowable(e);
            }
        }
    }

    /**
     * HTML-editor constructor: mode 2 with an empty prefix. The suffix stays null until onSuccess
     * replaces it.
     */
    public BemerkungSpeechResultCallback(ChooseHtmlBemerkung chooseHtmlBemerkung) {
        this(chooseHtmlBemerkung, "");
        this.mode = 2;
        this.target = chooseHtmlBemerkung;
    }

    /**
     * Mode 1 constructor for a plain ChooseBemerkung note, with a prefix only.
     */
    public BemerkungSpeechResultCallback(ChooseBemerkung chooseBemerkung, String prefix) {
        this((BaseFormActivity) chooseBemerkung, prefix);
        this.mode = 1;
        this.target = chooseBemerkung;
    }

    /**
     * Base constructor that sets host and prefix. The two constructors above call it and then set
     * mode and target.
     */
    public BemerkungSpeechResultCallback(BaseFormActivity baseFormActivity, String prefix) {
        super(baseFormActivity);
        this.host = baseFormActivity;
        this.prefix = prefix;
    }
}
