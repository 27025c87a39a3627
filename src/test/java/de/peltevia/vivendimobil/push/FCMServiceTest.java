package de.peltevia.vivendimobil.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;

import com.google.firebase.messaging.RemoteMessage;

import de.peltevia.vivendimobil.push.classes.PushNachrichtValue;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A message push as FCM delivers it to the service: the type routes it to NachrichtWorker, which
 * decrypts the payload for the logged-in user and syncs the user's mail folders; other types go to
 * their own workers.
 */
public class FCMServiceTest extends BackgroundTestBase {

    @Test
    public void aMessagePushRunsTheMessageWorker() throws Exception {
        syncedDashboardLoggedIn();
        FCMService service = Robolectric.buildService(FCMService.class).get();

        PushNachrichtValue value = new PushNachrichtValue();
        value.UserId = 1;
        value.OrdnerId = 301;
        value.Message = "Neue Nachricht";
        service.onMessageReceived(new RemoteMessage.Builder("1001@fcm.googleapis.com")
                .addData("MessageType", "1").addData("Text1", pushPayload(value, "sync-1001")).build());

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(NachrichtWorker.class));
        assertTrue(workOf(TourWorker.class).isEmpty());

        // a chat state push goes to its own worker
        service.onMessageReceived(new RemoteMessage.Builder("1001@fcm.googleapis.com")
                .addData("MessageType", "6").addData("Text1", pushPayload(value, "sync-1001")).build());
        assertEquals(1, workOf(ChatMessageStateWorker.class).size());
    }
}
