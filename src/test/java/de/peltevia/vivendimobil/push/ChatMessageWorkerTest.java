package de.peltevia.vivendimobil.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;

import com.google.firebase.messaging.RemoteMessage;

import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.push.classes.PushChatMessageValue;
import de.peltevia.vivendimobil.receiver.NotificationReceiver;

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

    /**
     * Android makes a new manifest receiver for each broadcast; Robolectric keeps the one instance it
     * made at the start, and the worker's two ordered broadcasts (chat, then message) sent back to back
     * overwrite each other's pending result in it. One NotificationReceiver per action, with the
     * manifest's filter (priority -1), stands in for the instance of each broadcast.
     */
    private static void perBroadcastReceivers() {
        Application app = ApplicationProvider.getApplicationContext();
        for (String action : new String[]{"connext.intent.action.CHAT", "connext.intent.action.NACHRICHT"}) {
            for (BroadcastReceiver shared : shadowOf(app).getReceiversForIntent(new Intent(action))) {
                app.unregisterReceiver(shared);
            }
        }
        for (String action : new String[]{"connext.intent.action.CHAT", "connext.intent.action.NACHRICHT"}) {
            IntentFilter filter = new IntentFilter(action);
            filter.setPriority(-1);
            ContextCompat.registerReceiver(app, new NotificationReceiver(), filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    private static boolean stored(String text) {
        for (Object m : AppServices.chatMessages.dao.findAll()) {
            if (text.equals(((ChatMessage) m).Nachricht)) return true;
        }
        return false;
    }
}
