package de.peltevia.vivendimobil.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.VivendiAlert;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;
import unnamed.TextFormatUtils;

/**
 * A tour push (type 2, its payload plain JSON): the server planned visit 9002 on tour 11 after the
 * device's last sync; TourWorker shows the notice, syncs the tour's visits of the day the push
 * names, the open visit list (UPDATE_EINSATZLIETE for the tour) lists the visit and VivendiAlert
 * shows the notice over any screen (mode 1004).
 */
public class TourWorkerTest extends EinsatzTestBase {

    @Test
    public void aTourPushSyncsTheToursVisits() throws Exception {
        syncAndLogin();
        startDuty();
        AppServices.kostentraegerFilter.dao.deleteWhere("ext_id=?", new String[]{"9002"});
        EinsatzListe liste = openEinsatzListe();
        assertEquals("9002 is not on the device yet", 1, liste.adapter.getCount());

        StringValue tour = new StringValue("Tour Nord");
        tour.Value = 11;
        tour.Text2 = "Neuer Einsatz: Bauer";
        tour.Text3 = TextFormatUtils.formatDate(MyDateTime.getCurrentDateTime());
        Application app = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // the user has seen the login sync's message notification
        notifications.cancelAll();
        Robolectric.buildService(FCMService.class).get().onMessageReceived(new RemoteMessage.Builder("1001@fcm.googleapis.com")
                .addData("MessageType", "2").addData("Text1", new Gson().toJson(tour)).build());

        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundTestBase.awaitWork(TourWorker.class));
        idle();
        assertEquals("the open list shows the synced visit", 2, liste.adapter.getCount());
        assertEquals(Integer.valueOf(9002), ((Einsatz) liste.adapter.getItem(1)).getExtId());

        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.gcm_tour), shadowOf(shown).getContentTitle().toString());
        assertTrue(shadowOf(shown).getContentText().toString().endsWith("Neuer Einsatz: Bauer"));
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(VivendiAlert.class.getName(), alert.getComponent().getClassName());
        assertEquals(1004, alert.getIntExtra("IN_ALERT_MODE", 0));
        assertEquals(11, ((StringValue) alert.getSerializableExtra("IN_ALERT_DETAILS")).Value);
    }
}
