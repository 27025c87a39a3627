package de.peltevia.vivendimobil.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.klient.KlientAkteTestBase;
import de.peltevia.vivendimobil.gui.notiz.KlientNotizen;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import unnamed.SyncType;

/**
 * Dictation into a text field: with Google speech recognition configured for the device and
 * allowed to demo, the text editor of a client note shows the voice button; holding it starts
 * the device's speech recognizer, whose result the field takes (with its closing period; an empty
 * partial result before it is passed over), and the dictated note is saved and posted. The
 * delete-word and keyboard buttons beside it each take a finger at their own middle.
 */
public class DictationTest extends KlientAkteTestBase {

    /** The server's data: Google speech recognition configured for the device (the seed's option 500 with Num1 68; demo may use it, 487). */
    public static void googleDictation(JsonObject seed) {
        for (JsonElement option : seed.getAsJsonObject("get").getAsJsonObject("deviceconfig").getAsJsonArray("Configs")) {
            if (option.getAsJsonObject().get("OptionType").getAsInt() == 500) option.getAsJsonObject().addProperty("Num1", 68);
        }
    }

    @Test
    public void aDictatedNoteIsSaved() throws Exception {
        restartBackend(DictationTest::googleDictation);
        KlientDashboard dashboard = albersDashboard();
        KlientNotizen list = openCard(dashboard, R.id.klient_stammdaten_notizen, KlientNotizen.class);
        pressAdd(list);
        ChooseBemerkung editor = openStarted(list, ChooseBemerkung.class);

        FloatingVoiceButton voice = editor.findViewById(R.id.buttonVoice);
        // the finger first sets the cursor in the note, so the voice button has no focus that lifts it over the others
        tap(editor.findViewById(R.id.choose_bemerkung_text));
        tapInWindow(editor, voice);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        ShadowSpeechRecognizer device = shadowOf(recognizer);
        assertNotNull("a finger at the voice button's middle starts the recognizer", device.getLastRecognizerIntent());
        assertEquals("de-DE", device.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        device.triggerOnReadyForSpeech(new Bundle());
        assertTrue("the button shows that it listens", voice.listening);
        // a partial result before any word is heard holds no hypothesis
        Bundle nothingYet = new Bundle();
        nothingYet.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>());
        device.triggerOnPartialResults(nothingYet);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList("rezept für Insulin abholen", "rezept für Insulin holen")));
        device.triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rezept für Insulin abholen.", sized(editor.<android.widget.EditText>findViewById(R.id.choose_bemerkung_text)).getText().toString());
        // the delete-word and keyboard buttons have their own places in the row: a finger at each one's middle reaches it
        View delete = sized(editor.findViewById(R.id.buttonDeleteVoice)), window = editor.getWindow().getDecorView();
        int[] at = new int[2];
        delete.getLocationInWindow(at);
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + delete.getWidth() / 2f, at[1] + delete.getHeight() / 2f, 0));
        assertTrue("a finger holds the delete-word button", delete.isPressed());
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + delete.getWidth() / 2f, at[1] + delete.getHeight() / 2f, 0));
        tapInWindow(editor, editor.findViewById(R.id.buttonShowKeyboard));
        assertFalse("the keyboard button turns the keyboard off", editor.<android.widget.EditText>findViewById(R.id.choose_bemerkung_text).getShowSoftInputOnFocus());

        editor.onButtonPressed(Activity.RESULT_OK);
        handBack(list, lastStarted, editor);
        assertEquals("Rezept für Insulin abholen.", ((NachrichtAufgabe) list.notesAdapter.getItem(1)).Inhalt);
        JsonObject value = postAndGetFirst(list, SyncType.Aufgaben, "Aufgaben");
        assertEquals("Rezept für Insulin abholen.", value.get("Inhalt").getAsString());
    }
}
