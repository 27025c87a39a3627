package de.peltevia.vivendimobil.push;

import static org.junit.Assert.assertEquals;

import androidx.work.WorkInfo;

import com.google.firebase.messaging.RemoteMessage;

import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenChatViewActivity;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenTestBase;
import de.peltevia.vivendimobil.push.classes.PushChatMessageStateValue;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;

/**
 * A chat state push as the server sends it when the partner has read the user's messages: type 6
 * routes it to ChatMessageStateWorker, which raises the status of the user's stored messages of that
 * chat, and the open chat's receiver shows the new status.
 */
public class ChatMessageStateWorkerTest extends NachrichtenTestBase {

    @Test
    public void aReadStatePushMarksTheUsersMessagesRead() throws Exception {
        loginAndSync();
        BackgroundTestBase.perBroadcastReceivers();
        NachrichtenChatViewActivity chat = openFirstChat(openMessages());
        runUntil("the chat is shown", () -> chat.chatFragment.getListView() != null && chat.chatFragment.getListView().getCount() > 1);
        assertEquals("sent, received by the server", ChatMessage.STATUS_EMPFANGEN_SERVER, own().Status);

        PushChatMessageStateValue value = new PushChatMessageStateValue();
        value.UserId = 1;
        value.ChatId = 9101;
        value.Status = ChatMessage.STATUS_GELESEN_USER;
        value.Date = "2026-12-15T09:10:00";
        Robolectric.buildService(FCMService.class).get().onMessageReceived(new RemoteMessage.Builder("1001@fcm.googleapis.com")
                .addData("MessageType", "6").addData("Text1", BackgroundTestBase.pushPayload(value, "sync-1001")).build());
        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundTestBase.awaitWork(ChatMessageStateWorker.class));
        idle();

        ChatMessage stored = own();
        assertEquals("read by the partner", ChatMessage.STATUS_GELESEN_USER, stored.Status);
        assertEquals(new MyDateTimeSeconds(value.Date).toString(), stored.Geandert.toString());
        ChatMessage shown = null;
        for (int i = 0; i < chat.chatFragment.getListView().getCount(); i++) {
            Object row = chat.chatFragment.getListView().getItemAtPosition(i);
            if (row instanceof ChatMessage && stored.externalId.equals(((ChatMessage) row).externalId)) shown = (ChatMessage) row;
        }
        assertEquals("the open chat shows the status", ChatMessage.STATUS_GELESEN_USER, shown.Status);
    }

    /** The user's own message in the chat with Paul Pflege (seed 12730, received by the server). */
    private static ChatMessage own() {
        return (ChatMessage) AppServices.chatMessages.dao.findUnique("ext_id=?", new String[]{"12730"});
    }
}
