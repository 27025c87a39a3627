package de.peltevia.vivendimobil.gui.aktuelles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.NachrichtMailFragment;

/**
 * A mail read in the mail view is answered with its "reply" button: the answer is addressed to the
 * sender, carries the reply subject and the quoted mail, and is sent to POST Nachrichten.
 */
public class NachrichtenMailViewActivityTest extends NachrichtenTestBase {

    @Test
    public void aReadMailIsAnswered() throws Exception {
        loginAndSync();
        NachrichtenActivity messages = openMessages();
        AbsListView list = mailList(messages);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        NachrichtenMailViewActivity view = openStarted(messages, NachrichtenMailViewActivity.class);
        assertEquals("Dienstbesprechung", ((TextView) view.findViewById(R.id.nachrichten_mail_betreff)).getText().toString());

        NachrichtMailFragment mail = (NachrichtMailFragment) view.getSupportFragmentManager().findFragmentById(R.id.content_view);
        mail.onBackClick(null);
        NachrichtenMailEditActivity answer = openStarted(view, NachrichtenMailEditActivity.class);
        String subject = view.getString(R.string.nachrichten_mail_betreff_prefix_answer, "Dienstbesprechung");
        assertEquals(subject, answer.subjectInput.getText().toString());
        assertTrue(answer.receiverText.getText().toString(), answer.receiverText.getText().toString().contains("Pflege"));

        answer.bodyInput.setText("Ich komme.\n" + answer.bodyInput.getText());
        answer.onClickBottomButtonRight(null);

        JsonObject sent = null;
        runUntil("the answer reached POST Nachrichten", () -> answerOf(postedMails(), subject) != null);
        sent = answerOf(postedMails(), subject);
        assertTrue(sent.get("Inhalt").getAsString(), sent.get("Inhalt").getAsString().startsWith("Ich komme."));
        assertTrue(sent.get("GesendetAn").getAsString().contains("Pflege"));
    }

    /** The posted mail with the subject (the read state of the original is posted too). */
    static JsonObject answerOf(JsonArray rows, String subject) {
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.has("Betreff") && subject.equals(row.get("Betreff").getAsString())) return row;
        }
        return null;
    }
}
