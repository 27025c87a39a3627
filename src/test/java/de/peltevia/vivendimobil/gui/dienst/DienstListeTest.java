package de.peltevia.vivendimobil.gui.dienst;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.gui.DienstTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * My duty roster: the dashboard's "Dienstplan" finds no duty of the week on the device, fetches
 * the roster (GET dienstplanPep) and lists the user's own duty, named by the roster's master data
 * (GET stammdatenPep, synced with the duty roster module, option 52), once also after two weeks on and back;
 * a tap on it opens its details.
 */
public class DienstListeTest extends DienstTestBase {

    @Test
    public void theWeeksRosterIsFetchedAndTheOwnDutyOpensItsDetails() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_dienstplan);
        DienstListe roster = openStarted(dashboard, DienstListe.class);
        runUntil("the roster fetched", () -> roster.getListView().getCount() == 1);
        DpDienst duty = (DpDienst) roster.getListView().getItemAtPosition(0);
        assertEquals(1, duty.MitarbeiterId);
        shadowOf((ListView) roster.getListView()).populateItems();
        assertEquals("Frühdienst", ((TextView) roster.getListView().getChildAt(0).findViewById(R.id.text6)).getText().toString());

        // two weeks on, each asked of the server (GET dienstplanPep for that week), and back: the duty is listed once
        for (int arrow : new int[] {R.id.filter_next_date, R.id.filter_next_date, R.id.filter_prev_date, R.id.filter_prev_date}) {
            sized(roster.findViewById(arrow)).performClick();
            awaitBackgroundIdle();
        }
        assertEquals(1, roster.getListView().getCount());

        roster.getListView().performItemClick(null, 0, roster.getListView().getItemIdAtPosition(0));
        DienstDetailListe details = openStarted(roster, DienstDetailListe.class);
        assertEquals(duty.externalId.intValue(), details.getIntent().getIntExtra("IN_PARAM_DIENSTDETAIL_DIENSTID", 0));
    }
}
