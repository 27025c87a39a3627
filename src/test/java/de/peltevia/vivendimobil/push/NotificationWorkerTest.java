package de.peltevia.vivendimobil.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import de.peltevia.vivendimobil.gui.LauncherActivity;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.easyview.EasyViewListActvity;
import de.peltevia.vivendimobil.push.classes.PushBenachrichtigung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A notice push (type 8) about new EasyView figures: NotificationWorker shows the notice, whose tap
 * opens the launcher towards the EasyView list, and hands the notice to the open EasyView list
 * (UPDATE_EASYVIEW_DATEN, EasyViewPushReceiver).
 */
public class NotificationWorkerTest extends BackgroundTestBase {

    @Test
    public void anEasyViewNoticeIsShown() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_easyview);
        EasyViewListActvity list = Robolectric.buildActivity(EasyViewListActvity.class,
                awaitStarted(dashboard, EasyViewListActvity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        PushBenachrichtigung.EasyViewPush figures = new PushBenachrichtigung.EasyViewPush();
        figures.BereichId = list.selectedBereich.externalId;
        figures.Datum = list.selectedDate3.toString();
        PushBenachrichtigung notice = new PushBenachrichtigung();
        notice.Typ = 0;
        notice.ReceiverId = 1;
        // the server separates the notice's fields with ';'
        notice.Data = new Gson().toJson(figures).replace(',', ';');
        Robolectric.buildService(FCMService.class).get().onMessageReceived(new RemoteMessage.Builder("1001@fcm.googleapis.com")
                .addData("MessageType", "8").addData("Text1", pushPayload(notice, "sync-1001")).build());

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(NotificationWorker.class));
        Application app = ApplicationProvider.getApplicationContext();
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertNotNull(shown);
        assertEquals(app.getString(R.string.mainfrm_easyview), shadowOf(shown).getContentTitle().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(2003, tap.getIntExtra("IN_PARAM_REQUEST_ACTIVITY", 0));

        boolean handedOn = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("UPDATE_EASYVIEW_DATEN".equals(sent.getAction())) {
                PushBenachrichtigung.EasyViewPush data = (PushBenachrichtigung.EasyViewPush) sent.getSerializableExtra("IN_PARAM_GCM_DATA");
                handedOn = data.BereichId == figures.BereichId && data.getDatum().equals(list.selectedDate3);
            }
        }
        assertTrue("the notice reached the EasyView list", handedOn);
    }
}
