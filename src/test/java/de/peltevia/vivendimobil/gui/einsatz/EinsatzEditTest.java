package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.gui.base.controls.CardInfoButton;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A visit of the day starts the navigation to its client's address from its client page (the shipped
 * seed's right 372) and is changed through the visit screen's menu "ändern" (the shipped seed's right 375; EinsatzEdit): its two
 * services (here with 20 and 15 planned minutes) are listed there, a remark is entered and applied;
 * the visit is stored marked as changed by hand and posted (POST Einsatz) with its services, which
 * share the visit's 45 minutes.
 */
public class EinsatzEditTest extends EinsatzTestBase {
    @Override
    protected String adjustSeed(String seed) {
        return super.adjustSeed(seed).replace("\"SollDauer\": 20, \"IstDauer\": 20, \"Status\": 0, \"Position\": 1 }",
                "\"SollDauer\": 20, \"IstDauer\": 20, \"Status\": 0, \"Position\": 1 }, { \"Id\": 90022, \"iLeistung\": 502,"
                        + " \"EinsatzLeistungTypId\": 1, \"Anzahl\": 1, \"SollDauer\": 15, \"Status\": 0, \"Position\": 2 }");
    }

    @Test
    public void aVisitIsChangedAndPosted() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        Einsatz second = (Einsatz) liste.getItemListView().getItemAtPosition(1);
        EinsatzDetails details = openRow(liste, 1);
        // its client page's navigation (demo's right 372) starts the navigation to Brandt's address
        sized(((CardInfoButton) details.findViewById(R.id.einsatz_details_navigation)).card).performClick();
        assertTrue(navigationStarted(details).startsWith("Lindenweg 5"));
        Menu menu = details.getActionToolbar().getMenu();
        assertTrue("Ändern is offered", menu.findItem(R.id.einsatz_details_menu_change).isVisible());
        menu.performIdentifierAction(R.id.einsatz_details_menu_change, 0);
        EinsatzEdit edit = openStarted(details, EinsatzEdit.class);
        assertEquals("the visit's services", 2, edit.getListAdapter().getCount());
        sized(edit.bemerkungView).setText("Schlüssel beim Nachbarn");
        press(edit, R.id.bottombar_button_right);
        assertTrue(edit.isFinishing());

        Einsatz stored = AppServices.kostentraegerFilter.findByExtId(second.externalId);
        assertTrue(stored.Bemerkung, stored.Bemerkung.startsWith("Schlüssel beim Nachbarn"));
        assertTrue(stored.Bemerkung, stored.Bemerkung.contains("MANUELLE \u00c4NDERUNG"));

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(9002, value.get("Id").getAsInt());
        assertTrue(value.get("Bemerkung").getAsString().startsWith("Schlüssel beim Nachbarn"));
        JsonArray services = value.getAsJsonArray("Leistungen");
        assertEquals(501, services.get(0).getAsJsonObject().get("iLeistung").getAsInt());
        assertEquals(45, services.get(0).getAsJsonObject().get("SollDauer").getAsInt()
                + services.get(1).getAsJsonObject().get("SollDauer").getAsInt());
    }
}
