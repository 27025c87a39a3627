package de.peltevia.vivendimobil.gui.bericht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/** After the master sync, the client dashboard's "Berichte" lists the client's synced care report, its time of day in "Uhr". */
public class KlientBerichteTest extends CareReportTestBase {
    @Test
    public void theClientsSyncedReportIsListed() throws Exception {
        masterSyncAndLogin();
        KlientBerichte list = openClientReports(101);
        assertEquals(Arrays.asList("Gut geschlafen, Frühstück vollständig eingenommen."), shownEntries(list));
        String shown = texts(row(list.getListView(), 0));
        assertTrue(shown, shown.contains("08:30 Uhr"));
    }
}
