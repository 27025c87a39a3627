package de.peltevia.vivendimobil.gui.aktuelles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * A new mail: the recipient is checked in the address list the recipient field opens, subject and
 * text are typed, and "send" posts it to POST Nachrichten.
 */
public class NachrichtenMailEditActivityTest extends NachrichtenTestBase {

    @Test
    public void aWrittenMailIsSentToTheServer() throws Exception {
        loginAndSync();
        NachrichtenMailEditActivity edit = writeMail(openMessages());

        chooseRecipient(edit, "Pflege");
        assertTrue(edit.receiverText.getText().toString(), edit.receiverText.getText().toString().contains("Pflege"));

        edit.subjectInput.setText("Dienstplan");
        edit.bodyInput.setText("Ich tausche den Samstag.");
        edit.onClickBottomButtonRight(null);

        JsonObject posted = awaitPostedMail();
        assertEquals("Dienstplan", posted.get("Betreff").getAsString());
        assertEquals("Ich tausche den Samstag.", posted.get("Inhalt").getAsString());
        assertTrue(posted.get("GesendetAn").getAsString(), posted.get("GesendetAn").getAsString().contains("Pflege"));
        assertEquals(2, posted.get("ModFlag").getAsInt());
    }
}
