/*
 * Feeds Android speech recognition into a plain EditText or, when a WebViewEditor is given,
 * through that editor's selection and pending text. At the start of speech the current text is
 * saved in textBeforeSpeech. Every partial and final result is then rebuilt from that snapshot at
 * the cursor, so each new partial replaces the previous one rather than piling up. Without
 * Daldaro, spoken punctuation is fixed here. After a final result the recognizer is cancelled and
 * the cursor moved past the inserted words.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.base.controls.WebViewEditor;
import de.peltevia.vivendimobil.voice.FloatingVoiceButton;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public final class VoiceRecognitionListener implements RecognitionListener {
    public final EditText editText;
    public final WebViewEditor webEditor;
    public final FloatingVoiceButton voiceButton;
    public final SpeechRecognizer recognizer;
    /**
     * This is the base text for every rebuild. In plain mode it is taken in the constructor and
     * again at the start of speech; with a WebViewEditor it is taken only at the start of speech.
     */
    public String textBeforeSpeech;
    /**
     * Starts as German and changes only to the device language after error 13; nothing in this
     * class sets it back.
     */
    public String language;
    public boolean maxLengthToastShown;

    public VoiceRecognitionListener(EditText editText, FloatingVoiceButton button, SpeechRecognizer recognizer, WebViewEditor editor, boolean setShowSoftInputOnFocus) {
        this.language = "de-DE";
        this.maxLengthToastShown = false;
        this.editText = editText;
        this.webEditor = editor;
        if (this.webEditor == null) {
            this.textBeforeSpeech = editText.getText().toString();
        }
        if (setShowSoftInputOnFocus) {
            editText.setShowSoftInputOnFocus(AppServices.UserSettingsWriter.getBoolSetting(UserSetting.UserSettingType.ShowVoiceInputWithSoftkeyboard, true));
        }
        this.voiceButton = button;
        this.recognizer = recognizer;
    }

    /**
     * Counts by deleting the first match and searching again, so matches formed by a deletion
     * count too: countOccurrences("aabb", "ab") is 2. Pattern.quote makes characters such as '.'
     * literal. toCount must not be empty, since an empty string is always contained and removing
     * it changes nothing.
     */
    public static int countOccurrences(String original, String toCount) {
        int count = 0;
        String temp = original;
        while (temp.contains(toCount)) {
            temp = temp.replaceFirst(Pattern.quote(toCount), "");
            count++;
        }
        return count;
    }

    public final void insertRecognizedText(ArrayList<String> result, boolean isFinal) {
        // Only the first candidate, the recognizer's most likely one, is used; a null or empty
        // list counts as no text.
        String result_text = result != null && !result.isEmpty() ? result.get(0) : "";
        int selectedTextStarts = this.webEditor == null ? this.editText.getSelectionStart() : this.webEditor.selectionStart;
        int selectedTextEnds = this.webEditor == null ? this.editText.getSelectionEnd() : this.webEditor.selectionEnd;
        try {
            // A real selection in the EditText, or a suspended web editor, is cut out of the
            // snapshot first so the spoken text replaces it. In web mode everything after the
            // selection start is dropped too.
            if ((this.webEditor == null && selectedTextStarts != selectedTextEnds) || (this.webEditor != null && this.webEditor.suspended)) {
                String remainingText = this.textBeforeSpeech.substring(0, selectedTextStarts) + (this.webEditor == null ? this.textBeforeSpeech.substring(selectedTextEnds) : "");
                this.textBeforeSpeech = remainingText;
                this.editText.setText(remainingText);
                if (this.webEditor == null && selectedTextStarts >= 0 && selectedTextStarts <= this.editText.length()) {
                    this.editText.setSelection(selectedTextStarts);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            Log.e("IndexOutOfBoundsException", "Selection Fehler");
        }
        int editTextLenghth = this.textBeforeSpeech.length();
        String spokenTextBefore = this.textBeforeSpeech;
        String spokenTextAfter = "";
        if (selectedTextStarts <= editTextLenghth) {
            spokenTextBefore = spokenTextBefore.substring(0, selectedTextStarts);
            spokenTextAfter = this.textBeforeSpeech.substring(selectedTextStarts);
        }
        // Manual punctuation unless Daldaro punctuates itself: "gut . danke" becomes "gut. Danke".
        if (!AppContext.speechRecognitionModule.isDaldaroActive()) {
            // Example: "ok ." becomes "ok. ", which already ends in ". " and so gets no extra
            // period below.
            if (result_text.endsWith(" .")) {
                result_text = result_text.substring(0, result_text.length() - 2) + ". ";
            }
            if (result_text.contains(" . ")) {
                int count = countOccurrences(result_text, " . ");
                int posEndsPlusOne = 0;
                while (posEndsPlusOne < count) {
                    int pos = result_text.indexOf(" . ") + 3;
                    if (pos < result_text.length()) {
                        result_text = result_text.substring(0, pos) + ("" + result_text.charAt(pos)).toUpperCase() + result_text.substring(result_text.indexOf(" . ") + 4);
                    }
                    result_text = result_text.replaceFirst(Pattern.quote(" . "), ". ");
                    posEndsPlusOne++;
                }
            }
            // Only final results get a closing period and a capital first letter, so "wie geht es"
            // becomes "Wie geht es."; partials stay open because more words may follow.
            if (!(result_text.endsWith(".") || result_text.endsWith(". ") || result_text.endsWith(".") || result_text.endsWith("!") || result_text.endsWith("?")) && isFinal) {
                String endWithDot = result_text + ".";
                result_text = endWithDot.substring(0, 1).toUpperCase() + endWithDot.substring(1);
            }
        }
        // This applies to one-word results ending in . ! or ?, such as a final "ja" that became
        // "Ja." above.
        boolean punctuationAndNoSpaces = !result_text.contains(" ") && (result_text.endsWith(".") || result_text.endsWith("!") || result_text.endsWith("?"));
        if (punctuationAndNoSpaces) {
            result_text = PathAndStringHelpers2.substringTrimEnd(1, 0, result_text);
        }
        String resultText1 = result_text;
        int cursorPosition = selectedTextStarts;
        // With an empty snapshot the result is used alone. After a space, a newline or at position
        // 0, the result is followed by a space. A single word is joined with no space. Several
        // words get a space on each side, and the leading one moves the cursor by one.
        if (this.textBeforeSpeech.length() > 0) {
            if (spokenTextBefore.endsWith(" ") || spokenTextBefore.endsWith("\n") || selectedTextStarts == 0) {
                resultText1 = MiscUtilHelpers.concatFourStrings(spokenTextBefore, result_text, " ", spokenTextAfter);
            } else if (!result_text.contains(" ")) {
                resultText1 = PathUtils2.concatThree(spokenTextBefore, result_text, spokenTextAfter);
            } else {
                resultText1 = MiscHelpers.concatFiveStrings(spokenTextBefore, " ", result_text, " ", spokenTextAfter);
                cursorPosition++;
            }
        }
        resultText1 = resultText1.replaceAll(" ,", ",").replaceAll("  ", " ");
        while (resultText1.endsWith(" ")) {
            resultText1 = PathAndStringHelpers2.substringTrimEnd(1, 0, resultText1);
        }
        // Subtracts the double spaces and " ," pairs before the cursor, since the replacements
        // above shorten each of them by one character.
        int finalCursorPosition = cursorPosition - (countOccurrences(spokenTextBefore, "  ") + countOccurrences(spokenTextBefore, " ,"));
        resultText1 = resultText1.replace(" ?", "?").replace(" !", "!");
        try {
            int cursorPosition2 = finalCursorPosition;
            if (finalCursorPosition > resultText1.length()) {
                cursorPosition2 = resultText1.length();
            }
            if (isFinal) {
                // For a final result the cursor goes past the inserted text: with a 6-character
                // snapshot, a 19-character rebuilt text and cursorPosition 6, it lands at 19 - 6 +
                // 6 = 19.
                cursorPosition2 = (resultText1.length() - this.textBeforeSpeech.length()) + cursorPosition;
                if (cursorPosition2 > resultText1.length()) {
                    cursorPosition2 = resultText1.length();
                }
            }
            if (!(this.recognizer == null || !isFinal)) {
                this.recognizer.cancel();
            }
            if (this.webEditor != null) {
                this.webEditor.setSelection(cursorPosition2);
            }
            // The native selection is set after setText, because setText replaces the content the
            // old selection pointed into.
            this.editText.setText(resultText1);
            if (this.webEditor == null) {
                this.editText.setSelection(cursorPosition2);
            }
        } catch (IndexOutOfBoundsException e2) {
            int length = this.editText.getText().toString().length();
            String toast = Global.appContext.getResources().getString(R.string.voice_reached_max_length).replace("%1$s", "" + length);
            if (!this.maxLengthToastShown) {
                Toast.makeText(Global.appContext, toast, Toast.LENGTH_LONG).show();
                this.maxLengthToastShown = true;
            }
        }
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
        this.maxLengthToastShown = false;
        this.voiceButton.setListening(true);
    }

    @Override
    public final void onBeginningOfSpeech() {
        if (this.webEditor == null) {
            this.textBeforeSpeech = this.editText.getText().toString();
        } else {
            this.textBeforeSpeech = this.webEditor.pendingText;
        }
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
        if (this.voiceButton.listening) {
            this.voiceButton.setListening(false);
        }
    }

    @Override
    public final void onError(int error) {
        if (this.voiceButton.listening) {
            this.voiceButton.setListening(false);
        }
        // 13: the offline language pack is missing; retry once with the device language
        if (error == 13) {
            String defaultLanguage = Locale.getDefault().toLanguageTag();
            // Example: on an en-US device the first error 13 switches to en-US and restarts
            // listening. A second error 13 finds the language already equal and shows the install
            // toast. On a de-DE device the toast comes at once.
            if (this.language.equals(defaultLanguage)) {
                Toast.makeText(Global.appContext, R.string.voice_install_default_offline_package, Toast.LENGTH_LONG).show();
                return;
            }
            this.language = defaultLanguage;
            this.recognizer.startListening(VoiceInputActivity.createSpeechIntent(defaultLanguage));
        }
    }

    @Override
    public final void onResults(Bundle results) {
        insertRecognizedText(results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION), true);
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
        insertRecognizedText(partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION), false);
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }

    public static boolean isPunctuation(char sign) {
        return sign == '.' || sign == '!' || sign == '?' || sign == ',' || sign == '\"' || sign == '\'';
    }
}
