package de.peltevia.vivendimobil.gui.aktuelles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.ChatBenutzer;
import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The message centre lists the user's mails of the server's mail folder; tapping one opens it, and
 * the read state it then carries is sent to POST Nachrichten. The toolbar's "from date" filter opens its date picker
 * (mail and chats are the speed dial's); a mail older than the first 30 days is listed once a day before it is
 * picked there. The chat action's new chat lists the chat
 * users but the user (ChooseList type 30), and the partner chosen opens the chat with him; a new chat shows none of
 * another chat's messages, and its row shows the message sent in it after the message centre is opened again; so
 * does the older chat's row a message is sent in, under today's date.
 */
public class NachrichtenActivityTest extends NachrichtenTestBase {

    @Test
    public void theUsersMailIsListedOpenedAndMarkedRead() throws Exception {
        // a second chat user, with whom demo has no chat yet
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonArray("chatbenutzer").add(JsonParser.parseString(
                "{ \"Id\": 3, \"Benutzer\": \"yilmaz\", \"Name\": \"Yilmaz\", \"Vorname\": \"Aylin\", \"Anmeldung\": true,"
                        + " \"CanReadNachrichten\": true, \"CanReadChatNachrichten\": true }")));
        loginAndSync();
        NachrichtenActivity messages = openMessages();

        AbsListView list = mailList(messages);
        assertEquals(1, list.getCount());
        NachrichtMail mail = (NachrichtMail) list.getItemAtPosition(0);
        assertEquals("Dienstbesprechung", mail.Betreff);

        Menu menu = messages.getActionToolbar().getMenu();
        for (int dialItem : new int[] {R.id.nachricht_mail, R.id.nachricht_chat, R.id.nachricht_groupchat}) {
            assertNull("the speed dial's item", menu.findItem(dialItem));
        }
        menu.performIdentifierAction(R.id.abDatum_filter, 0);
        idle();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) messages.getSupportFragmentManager().findFragmentByTag("date picker dialog fragment");
        assertTrue("the date picker shows", picker != null && picker.getDialog().isShowing());
        // the seed's mail of 2026-10-15, more than 30 days old, is listed once "ab Datum" picks the day before it
        View dialog = picker.requireDialog().getWindow().getDecorView();
        sized(dialog.findViewById(R.id.mtrl_picker_header_toggle)).performClick();
        // the field's placeholder is mm/dd/yyyy
        ((TextInputLayout) sized(dialog.findViewById(R.id.mtrl_picker_text_input_date))).getEditText().setText("10/14/2026");
        sized(dialog.findViewById(R.id.confirm_button)).performClick();
        idle();
        assertEquals(2, mailList(messages, 2).getCount());
        assertEquals("Urlaubsplanung", ((NachrichtMail) list.getItemAtPosition(1)).Betreff);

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
        assertEquals(2, users.getCount());
        int yilmaz = "Aylin".equals(((ChatBenutzer) users.getItemAtPosition(0)).Vorname) ? 0 : 1;
        assertEquals("Aylin", ((ChatBenutzer) users.getItemAtPosition(yilmaz)).Vorname);
        tapRow(users, yilmaz);
        handBack(messages, lastStarted, partners);
        NachrichtenChatViewActivity chat = openStarted(messages, NachrichtenChatViewActivity.class);
        assertEquals(3, chat.getIntent().getIntExtra("IN_CHAT_USER_ID", 0));
        assertEquals("Aylin Yilmaz", chat.getIntent().getStringExtra("IN_CHAT_TITLE"));

        // the new chat, posted and opened again from the chat page, shows none of the other chat's messages
        awaitBackgroundIdle();
        sized(((ViewGroup) messages.slidingTabs.getChildAt(0)).getChildAt(messages.chatPageIndex)).performClick();
        AbsListView chats = chatList(messages);
        runUntil("the new chat is listed", () -> chatWith(chats, 3) >= 0);
        tapRow(chats, chatWith(chats, 3));
        chat = openStarted(messages, NachrichtenChatViewActivity.class);
        awaitBackgroundIdle();
        AbsListView shown = chat.chatFragment.getListView();
        assertFalse("the other chat's message", NachrichtenChatViewActivityTest.shows(shown, "Guten Morgen, Frau Albers braucht heute frische Verbände."));
        assertFalse("the other chat's answer", NachrichtenChatViewActivityTest.shows(shown, "Danke, ich bringe die Verbände mit."));

        // a message sent in the new chat is its row's preview once the message centre is opened again (its chats fetched anew)
        chat.chatFragment.messageInput.setText("Hallo Aylin");
        sized(chat.chatFragment.sendButton).performClick();
        assertEquals("Hallo Aylin", awaitPosted("ChatMessage").get("Nachricht").getAsString());
        chat.getOnBackPressedDispatcher().onBackPressed();
        // and one in the chat with Paul Pflege, whose last message is yesterday's
        tapRow(chats, chatWith(chats, 2));
        chat = openStarted(messages, NachrichtenChatViewActivity.class);
        chat.chatFragment.messageInput.setText("Bis gleich");
        sized(chat.chatFragment.sendButton).performClick();
        runUntil("the second message posted", () -> postedRows("ChatMessage").size() == 2);
        chat.getOnBackPressedDispatcher().onBackPressed();
        messages.getOnBackPressedDispatcher().onBackPressed();
        messages = openMessages();
        awaitBackgroundIdle();
        sized(((ViewGroup) messages.slidingTabs.getChildAt(0)).getChildAt(messages.chatPageIndex)).performClick();
        AbsListView reopened = chatList(messages);
        runUntil("the new chat is listed", () -> chatWith(reopened, 3) >= 0);
        assertEquals("Hallo Aylin", ((TextView) row(reopened, chatWith(reopened, 3)).findViewById(R.id.text2)).getText().toString());
        // the chat with Paul Pflege shows its new preview under today's date (a time of day, as today's dates show)
        View paul = row(reopened, chatWith(reopened, 2));
        assertEquals("Bis gleich", ((TextView) paul.findViewById(R.id.text2)).getText().toString());
        String date = ((TextView) paul.findViewById(R.id.text3)).getText().toString();
        assertTrue(date, date.matches("\\d\\d:\\d\\d"));
    }

    /** The chat page's row of the chat with the user partnerId; -1 when there is none. */
    static int chatWith(AbsListView chats, int partnerId) {
        for (int i = 0; i < chats.getCount(); i++) {
            if (chats.getItemAtPosition(i) instanceof Chat && ((Chat) chats.getItemAtPosition(i)).getChatUserId() == partnerId) return i;
        }
        return -1;
    }
}
