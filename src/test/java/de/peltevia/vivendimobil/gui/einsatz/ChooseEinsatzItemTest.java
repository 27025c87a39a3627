package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AbsListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.gui.ChooseLeistung;
import de.peltevia.vivendimobil.gui.DienstTestBase;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A new visit with its service: the visit list's add button, item "Einsatz", chooses Albers and opens the new
 * visit in EinsatzEdit; its add button opens ChooseEinsatzItem, which (no prescription offers a
 * service) opens the catalogue (ChooseLeistung, multiple choice); service GP is chosen and added;
 * the visit, confirmed, is listed and posted with the service (POST Einsatz). The speed dial's
 * "Pflegevisite" opens a new visit for Albers with the service for nursing inspections, linked to the visit form.
 */
public class ChooseEinsatzItemTest extends DienstTestBase {
    @Test
    public void aNewVisitGetsItsServiceAndIsPosted() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        assertEquals(2, liste.adapter.getCount());
        pressAdd(liste);
        pressAddItem(liste, R.id.einsatz_liste_menu_einsatz);
        KlientTestBase.chooseClient(liste, "Albers");

        EinsatzEdit edit = openStarted(liste, EinsatzEdit.class);
        Intent editIntent = lastStarted;
        assertEquals("a new visit has no service", 0, edit.getListAdapter().getCount());
        pressAdd(edit);
        ChooseEinsatzItem items = openStarted(edit, ChooseEinsatzItem.class);
        Intent itemsIntent = lastStarted;
        assertEquals("no prescription offers a service", 0, items.getListView().getCount());
        ChooseLeistung catalogue = openStarted(items, ChooseLeistung.class);
        AbsListView services = catalogue.getItemListView();
        int gp = -1;
        for (int i = 0; i < services.getCount(); i++) {
            if (((Leistung) services.getItemAtPosition(i)).externalId == 501) gp = i;
        }
        services.performItemClick(null, gp, services.getItemIdAtPosition(gp));
        press(catalogue, R.id.bottombar_button_right);
        handBack(items, lastStarted, catalogue);
        assertEquals("the chosen service is offered", 1, items.getListView().getCount());
        assertEquals(1, items.selectedItems.size());
        press(items, R.id.bottombar_button_right);
        handBack(edit, itemsIntent, items);
        assertEquals("the visit's service", 1, edit.getListAdapter().getCount());
        press(edit, R.id.bottombar_button_right);
        handBack(liste, editIntent, edit);
        assertEquals("the new visit is listed", 3, liste.adapter.getCount());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(101, value.get("iPatient").getAsInt());
        assertEquals(501, value.getAsJsonArray("Leistungen").get(0).getAsJsonObject().get("iLeistung").getAsInt());

        // the speed dial's "Pflegevisite" (nursing inspections, option 57), Albers chosen: the new visit holds
        // the catalogue's service for them (12606, planned by the seed's only visit form 12607); confirmed, it
        // is posted with that service, linked to the form
        pressAdd(liste);
        pressAddItem(liste, R.id.einsatz_liste_menu_pv);
        KlientTestBase.chooseClient(liste, "Albers");
        EinsatzEdit visit = openStarted(liste, EinsatzEdit.class);
        editIntent = lastStarted;
        assertEquals("the visit's service", 1, visit.getListAdapter().getCount());
        assertEquals(Integer.valueOf(12606), ((EinsatzItem) visit.getListAdapter().getItem(0)).getLeistungId());
        press(visit, R.id.bottombar_button_right);
        handBack(liste, editIntent, visit);
        assertNull(ExportQueueTestBase.post(SyncType.Einsatz).error);
        JsonArray posts = backend.getPosted("Einsatz");
        value = posts.get(posts.size() - 1).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(EinsatzTyp.Pflegevisite.Id, value.get("iEinsatzTyp").getAsInt());
        JsonObject service = value.getAsJsonArray("Leistungen").get(0).getAsJsonObject();
        assertEquals(12606, service.get("iLeistung").getAsInt());
        assertEquals(12607, service.getAsJsonArray("Zusaetze").get(0).getAsJsonObject().get("IntValue1").getAsInt());
    }
}
