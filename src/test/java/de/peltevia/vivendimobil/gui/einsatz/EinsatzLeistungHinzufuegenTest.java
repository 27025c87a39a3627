package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.gui.ChooseLeistung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.EinsatzItemsFragment;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A service added to a visit on its services tab: the tab's add button (demo holds right 444,
 * EinsatzAndereLeistungHinzufuegen) opens ChooseEinsatzItem, which (the visit has no service and no
 * prescription offers one) opens the catalogue (ChooseLeistung); Hauswirtschaft is chosen and added;
 * the tab lists it and the visit, carried out, is posted with it (POST Einsatz).
 */
public class EinsatzLeistungHinzufuegenTest extends EinsatzTestBase {
    @Test
    public void aServiceAddedOnTheServicesTabIsListedAndPosted() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzDetails details = openRow(openEinsatzListe(), 0);
        EinsatzItemsFragment tab = details.fragmentAdapter.getFragmentAs(details.tabItems, EinsatzItemsFragment.class);
        assertEquals("the visit has no service", 0, tab.getListView().getCount());

        pressAdd(tab);
        ShadowActivity.IntentForResult opened = shadowOf(details).getNextStartedActivityForResult();
        ChooseEinsatzItem items = startedForResult(opened, ChooseEinsatzItem.class);
        ChooseLeistung catalogue = openStarted(items, ChooseLeistung.class);
        AbsListView services = catalogue.getItemListView();
        int hw = -1;
        for (int i = 0; i < services.getCount(); i++) {
            if (((Leistung) services.getItemAtPosition(i)).externalId == 502) hw = i;
        }
        services.performItemClick(null, hw, services.getItemIdAtPosition(hw));
        press(catalogue, R.id.bottombar_button_right);
        handBack(items, lastStarted, catalogue);
        press(items, R.id.bottombar_button_right);
        handBack(details, opened.intent, items);

        AbsListView view = tab.getListView();
        assertEquals("the added service", 1, view.getCount());
        shadowOf((ListView) view).populateItems();
        assertEquals("Hauswirtschaft", ((TextView) view.getChildAt(0).findViewById(R.id.text2)).getText().toString());
        // the visit is carried out (start, end) and posted with its service
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            details.bottomRightButton.performClick();
            idle();
        }
        details.bottomRightButton.performClick();
        idle();
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, details.getEinsatz().Status);
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(9001, value.get("Id").getAsInt());
        assertEquals(502, value.getAsJsonArray("Leistungen").get(0).getAsJsonObject().get("iLeistung").getAsInt());
    }
}
