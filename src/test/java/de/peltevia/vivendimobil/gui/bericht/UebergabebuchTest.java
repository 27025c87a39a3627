package de.peltevia.vivendimobil.gui.bericht;

import static org.junit.Assert.assertEquals;

import de.peltevia.vivendimobil.data.classes.Pflegebericht;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.UebergabebuchListAdapter;

/**
 * After the master sync and the login, the dashboard's handover book lists the synced care report
 * (under the heading of its group, a row of the section type).
 */
public class UebergabebuchTest extends CareReportTestBase {
    @Test
    public void theHandoverBookListsTheSyncedReport() throws Exception {
        masterSyncAndLogin();
        Uebergabebuch book = openHandoverBook();

        UebergabebuchListAdapter adapter = book.berichtAdapter;
        List<String> headings = new ArrayList<>();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            String entry = ((Pflegebericht) adapter.getItem(i)).Eintrag;
            (adapter.isSectionType(adapter.getItemViewType(i)) ? headings : entries).add(entry);
        }
        assertEquals(Arrays.asList("Gut geschlafen, Frühstück vollständig eingenommen."), entries);
        assertEquals(1, headings.size());
    }
}
