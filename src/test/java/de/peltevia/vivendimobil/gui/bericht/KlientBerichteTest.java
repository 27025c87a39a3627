package de.peltevia.vivendimobil.gui.bericht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import de.peltevia.vivendimobil5.R;

/** After the master sync, the client dashboard's "Berichte" lists the client's synced care report, its time of day in "Uhr"; its
 * "Alle als gelesen markieren" then says that the entries were marked. */
public class KlientBerichteTest extends CareReportTestBase {
    @Test
    public void theClientsSyncedReportIsListed() throws Exception {
        masterSyncAndLogin();
        KlientBerichte list = openClientReports(101);
        assertEquals(Arrays.asList("Gut geschlafen, Frühstück vollständig eingenommen."), shownEntries(list));
        String shown = texts(row(list.getListView(), 0));
        assertTrue(shown, shown.contains("08:30 Uhr"));

        list.getActionToolbar().getMenu().performIdentifierAction(R.id.mylistactivity_alle_gelesen, 0);
        assertEquals("Alle Einträge wurden als gelesen markiert.", ShadowToast.getTextOfLatestToast());
    }
}
