package de.peltevia.vivendimobil.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;


import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;

import com.google.firebase.messaging.RemoteMessage;

import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.push.classes.PushChatMessageValue;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;

/**
 * A chat push as FCM delivers it to the service: type 5 routes it to ChatMessageWorker, which
 * fetches the chat's messages from the server for the logged-in user and stores them; the
 * partner's message then stands in the local chat, and since no chat screen is open, the manifest's
 * NotificationReceiver (last receiver of the ordered chat broadcast) shows the notification.
 */
public class ChatMessageWorkerTest extends BackgroundTestBase {

    @Test
    public void aChatPushStoresThePartnersMessage() throws Exception {
        syncedDashboardLoggedIn();
        String text = "Guten Morgen, Frau Albers braucht heute frische Verbände.";
        assertTrue("the login's sync stored the chat", stored(text));
        // the partner's message reached the server after the device's last sync
        AppServices.chatMessages.dao.deleteWhere("ext_id=?", new String[]{"9301"});
        assertFalse(stored(text));
        NotificationManager notifications = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // the user has seen the login sync's message notification
        notifications.cancelAll();

        perBroadcastReceivers();
        FCMService service = Robolectric.buildService(FCMService.class).get();

        PushChatMessageValue value = new PushChatMessageValue();
        value.UserId = 1;
        value.SendingUserId = 2;
        value.ChatId = 9101;
        value.ChatMessageId = 9301;
        service.onMessageReceived(new RemoteMessage.Builder("1001@fcm.googleapis.com")
                .addData("MessageType", "5").addData("Text1", pushPayload(value, "sync-1001")).build());

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(ChatMessageWorker.class));
        assertTrue("the partner's message is stored", stored(text));
        assertEquals("the chat is the one stored", 1, AppServices.choiceSixteenth.dao.findAll().size());
        // no chat screen consumed the broadcast: the manifest's NotificationReceiver notified
        assertNotNull(shadowOf(notifications).getNotification(1006));
    }

    private static boolean stored(String text) {
        for (Object m : AppServices.chatMessages.dao.findAll()) {
            if (text.equals(((ChatMessage) m).Nachricht)) return true;
        }
        return false;
    }
}
