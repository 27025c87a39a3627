package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.gui.bericht.HinweisListe;
import de.peltevia.vivendimobil.data.classes.HinweisItem;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * The dashboard's "Beginn" on the ambulant device 1002: the day's duty chosen (ChooseAufgabe), the tour's
 * hints (HinweisListe, option 73), the logbook's start of the trip (FahrtenbuchEdit) and the day's visits
 * (EinsatzListe, opened after the duty's start by option 211 with Num2 3); the second
 * press ends the duty: the trip's end in the logbook, and the work time (Arbeitszeit) and the trip
 * (Fahrtenbuch) are posted.
 */
public class DienstbeginnTest extends DienstTestBase {

    @Test
    public void theDutyStartsWithHintsLogbookAndVisitsAndItsEndIsPosted() throws Exception {
        syncAndLogin("sync-1002");
        MainFrmDashboard dashboard = dashboard();
        beginDuty(dashboard);
        assertNotNull("duty started", AppServices.hashFilter.getCurrentAz());

        HinweisListe hints = openStarted(dashboard, HinweisListe.class);
        // the tour's vehicle first, then Albers' remark for the tour plan, then the expiring approval of demo's own client Albers
        assertEquals(3, hints.hinweisItems.size());
        assertEquals(HinweisItem.HINWEIS_FAHRZEUG, ((HinweisItem) hints.hinweisItems.get(0)).Type);
        HinweisItem remark = (HinweisItem) hints.hinweisItems.get(1);
        assertEquals("Albers, Anna", remark.Text1.toString());
        assertEquals("Schluessel beim Nachbarn", remark.Text3.toString());
        assertEquals(HinweisItem.HINWEIS_KLIENT_BEWILLIGUNGEN, ((HinweisItem) hints.hinweisItems.get(2)).Type);
        assertEquals("Albers, Anna", ((HinweisItem) hints.hinweisItems.get(2)).Text1.toString());
        hints.onClickBottomButtonRight(null);
        handBack(dashboard, lastStarted, hints);

        FahrtenbuchEdit trip = openStarted(dashboard, FahrtenbuchEdit.class);
        assertEquals("the duty's vehicle", "HB-PD 21", trip.fahrzeugSpinner.getSelectedData());
        trip.onClickBottomButtonRight(null);
        handBack(dashboard, lastStarted, trip);

        EinsatzListe visits = openStarted(dashboard, EinsatzListe.class);
        assertEquals("the tour's visits", 2, visits.getItemListView().getCount());
        Intent again = shadowOf(dashboard).getNextStartedActivity();
        assertTrue("the visits open once", again == null || !EinsatzListe.class.getName().equals(again.getComponent().getClassName()));

        // an hour later the same button ends the duty; the tour's open visits are confirmed
        Dienst az = AppServices.hashFilter.getCurrentAz();
        az.AbDatum.addMinutes(-60);
        pressDashboardEntry(dashboard, R.id.mainfrm_action_beginn);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the open visits are named", warning != null && warning.isShowing());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        trip = openStarted(dashboard, FahrtenbuchEdit.class);
        trip.zielKmPicker.setNumber(12042);
        // at the end of the trip the logbook offers only "finalize"
        trip.findViewById(R.id.bottombar_button_middle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        handBack(dashboard, lastStarted, trip);
        assertNull("duty ended", AppServices.hashFilter.getCurrentAz());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Arbeitszeit);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Arbeitszeit");
        assertEquals(posted.toString(), 1, posted.size());
        JsonObject workTime = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(11, workTime.get("iAufgabe").getAsInt());
        assertEquals(3, workTime.get("Status").getAsInt());
        assertNull(ExportQueueTestBase.post(SyncType.Fahrtenbuch).error);
        JsonArray trips = backend.getPosted("Fahrtenbuch");
        assertEquals(trips.toString(), 1, trips.size());
        JsonObject logged = trips.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(21, logged.get("FahrzeugId").getAsInt());
        assertEquals(12042, logged.get("KMZiel").getAsInt());

        // a pull on the stamped times fetches the day's duties (GET dienstplan): the posted duty is still listed beside the seed's
        pressDashboardEntry(dashboard, R.id.mainfrm_action_arbeitszeiten);
        StempelzeitenListe times = openStarted(dashboard, StempelzeitenListe.class);
        times.getSwipeLayout().setRefreshing(true);
        times.onRefresh();
        runUntil("the stamped times fetched", () -> !times.isAnyRefreshing());
        assertEquals(2, times.getListView().getCount());
    }
}
