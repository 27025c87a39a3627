package de.peltevia.vivendimobil.gui.dienst;

import static org.junit.Assert.assertEquals;

import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.gui.DienstTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * My duty roster: the dashboard's "Dienstplan" finds no duty of the week on the device, fetches
 * the roster (GET dienstplanPep) and lists the user's own duty; a tap on it opens its details.
 */
public class DienstListeTest extends DienstTestBase {

    /** The duty roster module (option 52) on: without it (or the right to read the duty roster) the dashboard shows neither roster nor planning. */
    @Override
    protected String adjustSeed(String seed) {
        return super.adjustSeed(seed).replace("\"Configs\": [", "\"Configs\": [" + option(52, 0));
    }

    @Test
    public void theWeeksRosterIsFetchedAndTheOwnDutyOpensItsDetails() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_dienstplan);
        DienstListe roster = openStarted(dashboard, DienstListe.class);
        runUntil("the roster fetched", () -> roster.getListView().getCount() == 1);
        DpDienst duty = (DpDienst) roster.getListView().getItemAtPosition(0);
        assertEquals(1, duty.MitarbeiterId);

        roster.getListView().performItemClick(null, 0, roster.getListView().getItemIdAtPosition(0));
        DienstDetailListe details = openStarted(roster, DienstDetailListe.class);
        assertEquals(duty.externalId.intValue(), details.getIntent().getIntExtra("IN_PARAM_DIENSTDETAIL_DIENSTID", 0));
    }
}
