package de.peltevia.vivendimobil.gui.aktuelles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.ChatBenutzer;
import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The message centre lists the user's mails of the server's mail folder; tapping one opens it, and
 * the read state it then carries is sent to POST Nachrichten. The chat action's new chat lists the chat
 * users but the user (ChooseList type 30), and the partner chosen opens the chat with him.
 */
public class NachrichtenActivityTest extends NachrichtenTestBase {

    @Test
    public void theUsersMailIsListedOpenedAndMarkedRead() throws Exception {
        loginAndSync();
        NachrichtenActivity messages = openMessages();

        AbsListView list = mailList(messages);
        assertEquals(1, list.getCount());
        NachrichtMail mail = (NachrichtMail) list.getItemAtPosition(0);
        assertEquals("Dienstbesprechung", mail.Betreff);

        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent viewIntent = awaitStarted(messages, NachrichtenMailViewActivity.class);
        NachrichtenMailViewActivity view = Robolectric.buildActivity(NachrichtenMailViewActivity.class, viewIntent).setup().get();
        TextView inhalt = view.findViewById(R.id.nachrichten_mail_inhalt);
        MasterSyncTestBase.runUntil("the mail is shown", () -> "Am Freitag um 14 Uhr im Büro.".equals(inhalt.getText().toString()));

        JsonObject posted = awaitPostedMail();
        assertEquals(8001, posted.get("Id").getAsInt());
        assertEquals(2, posted.get("EmpfangenStatus").getAsInt());

        // a new chat: the chat action lists the chat users but demo, and the partner chosen opens the chat
        pressAdd(messages);
        pressAddItem(messages, R.id.nachricht_chat);
        ChooseList partners = openStarted(messages, ChooseList.class);
        AbsListView users = partners.getItemListView();
        assertEquals(1, users.getCount());
        assertEquals("Paul", ((ChatBenutzer) users.getItemAtPosition(0)).Vorname);
        tapRow(users, 0);
        handBack(messages, lastStarted, partners);
        NachrichtenChatViewActivity chat = openStarted(messages, NachrichtenChatViewActivity.class);
        assertEquals(2, chat.getIntent().getIntExtra("IN_CHAT_USER_ID", 0));
        assertEquals("Pflege, Paul", chat.getIntent().getStringExtra("IN_CHAT_TITLE"));
    }
}
