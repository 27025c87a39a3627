package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.EinsatzPlanungListe;
import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.SendTourData;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Tour planning: the dashboard's "Einsatzplanung" opens the planning board, which fetches its day
 * once (with its spinner showing) and, for a user without the planning right (398), shows no add
 * button; its "send tour data" opens SendTourData, where the tour and the
 * device (the seed's tablet 1001) are chosen and a message is sent to the device (POST PushTourData).
 */
public class SendTourDataTest extends EinsatzTestBase {
    @Test
    public void theTourIsSentToTheDevice() throws Exception {
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonObject("benutzer").getAsJsonArray("Benutzer").get(0)
                .getAsJsonObject().getAsJsonArray("Berechtigungen").asList().removeIf(r -> r.getAsJsonObject().get("Action").getAsInt() == 398));
        syncAndLogin();
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pressDashboardEntry(main, R.id.mainfrm_action_einsatzplanung);
        ActivityController<EinsatzPlanungListe> screen = Robolectric.buildActivity(EinsatzPlanungListe.class,
                awaitStarted(main, EinsatzPlanungListe.class)).create().start().postCreate(null).resume();
        // the empty board fetches with its spinner showing, so its next updates start no second fetch
        assertTrue("the board is fetching", screen.get().isAnyRefreshing());
        EinsatzPlanungListe planung = screen.visible().topActivityResumed(true).get();
        View add = planung.findViewById(R.id.buttonAdd);
        assertFalse("no add button", add != null && add.isShown());
        planung.pushTourData();
        SendTourData send = openStarted(planung, SendTourData.class);

        choose(send, send.tourSpinner, "Tour Nord");
        choose(send, send.deviceSpinner, "Tablet, Tour Nord");
        send.bemerkungView.setText("Bitte Tour neu laden");
        press(send, R.id.bottombar_button_right);
        assertTrue(send.isFinishing());

        runUntil("the tour data is posted", () -> backend.getPosted("PushTourData").size() > 0);
        JsonObject posted = postedValue("PushTourData");
        assertEquals(1001, posted.get("DeviceId").getAsInt());
        assertEquals(11, posted.get("TourId").getAsInt());
        assertEquals("Tour Nord", posted.get("Tour").getAsString());
        assertEquals("Bitte Tour neu laden", posted.get("Message").getAsString());
    }
}
