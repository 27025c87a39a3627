package de.peltevia.vivendimobil.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.push.classes.PushChatMessageValue;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;
import unnamed.TextFormatUtils;

/**
 * On Android 8 and later a notification sounds and vibrates as its channel says, unless it is
 * marked silent: a child of a group whose summary alone alerts (GROUP_ALERT_SUMMARY), which the
 * system mutes. A chat push posts the message twice, the first copy sounding and the copy that
 * stays without sound; a tour push posts its notice without sound (VivendiAlert shows it).
 */
public class SilentNotificationTest extends BackgroundTestBase {

    @Test
    public void theCopiesMeantWithoutSoundAreSilent() throws Exception {
        syncedDashboardLoggedIn();
        // the partner's chat message reached the server after the device's last sync
        AppServices.chatMessages.dao.deleteWhere("ext_id=?", new String[]{"9301"});
        Application app = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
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

        Notification sounding = shadowOf(notifications).getNotification(1007);
        assertNotNull(sounding);
        assertFalse("the first copy alerts", silent(sounding));
        Notification quiet = shadowOf(notifications).getNotification(1006);
        assertNotNull(quiet);
        assertTrue("the copy that stays is silent", silent(quiet));

        StringValue tour = new StringValue("Tour Nord");
        tour.Value = 11;
        tour.Text2 = "Neuer Einsatz: Bauer";
        tour.Text3 = TextFormatUtils.formatDate(MyDateTime.getCurrentDateTime());
        service.onMessageReceived(new RemoteMessage.Builder("1001@fcm.googleapis.com")
                .addData("MessageType", "2").addData("Text1", new Gson().toJson(tour)).build());
        awaitWork(TourWorker.class);
        Notification notice = shadowOf(notifications).getNotification(1);
        assertNotNull(notice);
        assertEquals(app.getString(R.string.gcm_tour), shadowOf(notice).getContentTitle().toString());
        assertTrue("the tour notice is silent", silent(notice));
    }

    private static boolean silent(Notification notification) {
        return notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0
                && notification.getGroupAlertBehavior() == Notification.GROUP_ALERT_SUMMARY;
    }
}
