package de.peltevia.vivendimobil.gui.bericht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import de.peltevia.vivendimobil5.R;

/** After the master sync, the client dashboard's "Berichte" lists the client's synced care report, its time of day in "Uhr"; its
 * "Alle als gelesen markieren" then says that the entries were marked. Without the visits' services its add button
 * opens a care-report visit, which asks before back leaves it. */
public class KlientBerichteTest extends CareReportTestBase {
    @Test
    public void theClientsSyncedReportIsListed() throws Exception {
        // without the visits' services (option 159) a new care report is written on a visit
        restartBackend(seed -> {
            for (com.google.gson.JsonElement config : seed.getAsJsonObject("get").getAsJsonObject("deviceconfig").getAsJsonArray("Configs"))
                if (config.getAsJsonObject().get("OptionType").getAsInt() == 159)
                    config.getAsJsonObject().addProperty("Aktiv", 0);
        });
        masterSyncAndLogin();
        KlientBerichte list = openClientReports(101);
        assertEquals(Arrays.asList("Gut geschlafen, Frühstück vollständig eingenommen."), shownEntries(list));
        String shown = texts(row(list.getListView(), 0));
        assertTrue(shown, shown.contains("08:30 Uhr"));

        list.getActionToolbar().getMenu().performIdentifierAction(R.id.mylistactivity_alle_gelesen, 0);
        assertEquals("Alle Einträge wurden als gelesen markiert.", ShadowToast.getTextOfLatestToast());

        // the add button opens the care-report visit; back asks first, and the visit stays open
        pressAdd(list);
        EinsatzDetails visit = openStarted(list, EinsatzDetails.class);
        visit.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Möchten Sie die Eingabe wirklich abbrechen? Nicht gespeicherte Änderungen gehen verloren.",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse("the visit stays open", visit.isFinishing());
    }
}
