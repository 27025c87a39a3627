package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AbsListView;

import com.google.gson.JsonObject;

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
 * the visit, confirmed, is listed and posted with the service (POST Einsatz).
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
    }
}
