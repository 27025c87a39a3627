package de.peltevia.vivendimobil.gui.aktuelles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.voice.DictationTest;
import de.peltevia.vivendimobil.voice.FloatingVoiceButton;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * A chat of the chat page is opened from its row: it shows the partner's message of the server,
 * and a typed answer sent with the send button reaches POST ChatMessage; with dictation allowed
 * (Google speech recognition) the chat shows its dictation button, whose press starts the recognizer.
 */
public class NachrichtenChatViewActivityTest extends NachrichtenTestBase {

    @Test
    public void aChatAnswerIsSentToTheServer() throws Exception {
        restartBackend(DictationTest::googleDictation);
        loginAndSync();
        NachrichtenChatViewActivity chat = openFirstChat(openMessages());

        AbsListView messages = chat.chatFragment.getListView();
        runUntil("the partner's message is shown",
                () -> shows(messages, "Guten Morgen, Frau Albers braucht heute frische Verbände."));

        chat.chatFragment.messageInput.setText("Ich bringe sie mit.");
        chat.chatFragment.sendButton.performClick();

        JsonObject posted = awaitPosted("ChatMessage");
        assertEquals("Ich bringe sie mit.", posted.get("Nachricht").getAsString());
        assertEquals(1, posted.get("BenutzerId").getAsInt());
        assertTrue("the answer stands in the chat", shows(messages, "Ich bringe sie mit."));

        FloatingVoiceButton voice = chat.findViewById(R.id.buttonVoice);
        assertTrue("the dictation button is shown", voice != null && voice.isShown());
        voice.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle();
        assertEquals("de-DE", shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent()
                .getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    /** Whether a message row (the list also holds date rows) carries the text. */
    static boolean shows(AbsListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(((ChatMessage) list.getItemAtPosition(i)).Nachricht)) return true;
        }
        return false;
    }
}
