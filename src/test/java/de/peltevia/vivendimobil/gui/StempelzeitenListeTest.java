package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * Time stamps: the dashboard's "Stempelzeiten" finds no stamped time of the week on the device,
 * fetches it (GET dienstplan, status IST) and lists the day's stamped duty with its time in the
 * totals.
 */
public class StempelzeitenListeTest extends DienstTestBase {

    @Test
    public void theWeeksStampedTimesAreFetchedListedAndSummed() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_arbeitszeiten);
        StempelzeitenListe times = openStarted(dashboard, StempelzeitenListe.class);
        runUntil("the stamped times fetched", () -> times.getListView().getCount() == 1);
        assertEquals(11, ((Dienst) times.getListView().getItemAtPosition(0)).iAufgabe);
        assertEquals("01:30h", ((TextView) times.findViewById(R.id.mitarbeiter_az_dauer_einsatzzeit)).getText().toString());
        assertEquals("01:30h", ((TextView) times.findViewById(R.id.mitarbeiter_az_dauer)).getText().toString());
    }
}
