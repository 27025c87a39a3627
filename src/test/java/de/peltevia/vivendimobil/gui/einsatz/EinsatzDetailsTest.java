package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.FilterDialogFragment;
import unnamed.SyncType;

/**
 * The day's visits of the logged-in staff member come with the master sync and show in the visit
 * list, each row whole; a visit opened from the list is started and finished with the visit
 * screen's bottom button, stored as carried out and posted to the server (POST Einsatz).
 */
public class EinsatzDetailsTest extends EinsatzTestBase {
    @Test
    @Config(qualifiers = "h640dp") // a phone's screen: Albers' row shows her address
    public void aVisitOfTheDayIsCarriedOutAndPosted() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        assertEquals(2, liste.adapter.getCount());
        assertTrue("rows shown whole", wholeRowsShown(liste.getItemListView()).size() > 1);
        Einsatz first = (Einsatz) liste.getItemListView().getItemAtPosition(0);
        assertEquals(Integer.valueOf(9001), first.getExtId());

        EinsatzDetails details = openRow(liste, 0);
        // the client page's card button opens the address book
        sized(((de.peltevia.vivendimobil.gui.base.controls.CardInfoButton) details.findViewById(R.id.einsatz_details_adressbuch)).card).performClick();
        awaitStarted(details, de.peltevia.vivendimobil.gui.Adressbook.class);
        // start (Anfahrt/Beginn), then end
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            details.bottomRightButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        details.bottomRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a visit without services asks before it ends
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, AppServices.kostentraegerFilter.findByExtId(first.externalId).Status);
        assertTrue("the list is back", details.isFinishing());
        handBack(liste, lastStarted, details);
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, ((Einsatz) liste.getItemListView().getItemAtPosition(0)).Status);
        // the post sync of the visits as the app starts it sends the carried-out visit
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Einsatz");
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(9001, value.get("Id").getAsInt());
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, value.get("Status").getAsInt());

        // the filter bar's filter button opens the filter dialog: Tour Nord unticked, the tour "RB" (12) ticked and applied,
        // the list shows that tour's visit of the day (12780, 07:30) in place of Tour Nord's
        sized(liste.findViewById(R.id.icon_filter)).performClick();
        idle();
        FilterDialogFragment dialog = (FilterDialogFragment) liste.getSupportFragmentManager()
                .findFragmentByTag(liste.getLocalClassName() + "-filterdialog");
        assertNotNull("the filter dialog opens", dialog);
        assertEquals("rows shown whole", dialog.filterAdapter.getItemCount(), wholeRowsShown(dialog.filterRecycler).size());
        View tour = filterRow(dialog, "RB");
        if (tour == null) {
            // the tour group is collapsed: its header opens it
            filterRow(dialog, dialog.filterAdapter.getGroupAt(0).label).performClick();
            idle();
            tour = filterRow(dialog, "RB");
        }
        assertNotNull("the tour is offered", tour);
        // Tour Nord ("T1", the list's tour) unticked, "RB" ticked
        filterRow(dialog, "T1").performClick();
        idle();
        filterRow(dialog, "RB").performClick();
        idle();
        dialog.rootView.findViewById(R.id.bottombar_button_right).performClick();
        awaitBackgroundIdle();
        assertEquals("tour " + liste.tourId + "'s rows", 1, liste.adapter.getCount());
        assertEquals(Integer.valueOf(12780), ((Einsatz) liste.getItemListView().getItemAtPosition(0)).getExtId());
        assertEquals(7, ((Einsatz) liste.getItemListView().getItemAtPosition(0)).AbDatum.Hour);
    }
}
