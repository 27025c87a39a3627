package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;

import com.google.firebase.messaging.RemoteMessage;

import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenChatViewActivity;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenTestBase;
import de.peltevia.vivendimobil.push.BackgroundTestBase;
import de.peltevia.vivendimobil.push.ChatMessageWorker;
import de.peltevia.vivendimobil.push.FCMService;
import de.peltevia.vivendimobil.push.classes.PushChatMessageValue;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A chat push while that chat is open: the chat screen's PushBroadcastReceiver takes the ordered chat
 * broadcast first, shows the fetched message, marks it read and consumes the broadcast, so the
 * NotificationReceiver after it shows no notification.
 */
public class PushBroadcastReceiverTest extends NachrichtenTestBase {

    @Test
    public void theOpenChatShowsThePushedMessage() throws Exception {
        loginAndSync();
        BackgroundTestBase.perBroadcastReceivers();
        NachrichtenChatViewActivity chat = openFirstChat(openMessages());
        String text = "Guten Morgen, Frau Albers braucht heute frische Verbände.";
        runUntil("the chat is shown", () -> chat.chatFragment.getListView() != null && chat.chatFragment.getListView().getCount() > 0);
        // the partner's message reached the server after the device's last sync
        AppServices.chatMessages.dao.deleteWhere("ext_id=?", new String[]{"9301"});
        NotificationManager notifications = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.cancelAll();

        PushChatMessageValue value = new PushChatMessageValue();
        value.UserId = 1;
        value.SendingUserId = 2;
        value.ChatId = 9101;
        value.ChatMessageId = 9301;
        Robolectric.buildService(FCMService.class).get().onMessageReceived(new RemoteMessage.Builder("1001@fcm.googleapis.com")
                .addData("MessageType", "5").addData("Text1", BackgroundTestBase.pushPayload(value, "sync-1001")).build());
        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundTestBase.awaitWork(ChatMessageWorker.class));
        idle();

        ChatMessage stored = stored(text);
        assertEquals("read in the open chat", 4, stored.EigenerStatus);
        boolean shown = false;
        for (int i = 0; i < chat.chatFragment.getListView().getCount(); i++) {
            Object row = chat.chatFragment.getListView().getItemAtPosition(i);
            shown |= row instanceof ChatMessage && stored.externalId.equals(((ChatMessage) row).externalId);
        }
        assertTrue("the open chat shows the fetched message", shown);
        assertNull("the open chat consumed the broadcast", shadowOf(notifications).getNotification(1006));
    }

    private static ChatMessage stored(String text) {
        for (Object m : AppServices.chatMessages.dao.findAll()) {
            if (text.equals(((ChatMessage) m).Nachricht)) return (ChatMessage) m;
        }
        throw new AssertionError("not stored: " + text);
    }
}
