package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * A contact found online: the card "Kontakte"'s "assign" opens SearchChooseCheckList, whose online
 * search for "Friedrich" (GET suche, Type 0: contacts, seed 6409) lists the physiotherapist; she is
 * chosen, opens on KontaktEdit for Albers and is saved: the card lists her and the post sync sends
 * her (POST Kontakt).
 */
public class SearchChooseCheckListTest extends KlientTestBase {

    @Test
    public void aContactFoundOnlineIsAssignedListedAndPosted() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_kontakte);
        KlientKontakte list = openStarted(dashboard, KlientKontakte.class);
        int before = list.contactAdapter.getCount();

        pressAdd(list);
        pressAddItem(list, R.id.menu_item_assign);
        SearchChooseCheckList search = openStarted(list, SearchChooseCheckList.class);
        android.content.Intent searchIntent = lastStarted;
        assertTrue(search.onQueryTextSubmit("Friedrich"));
        AbsListView found = search.getListView();
        runUntil("the search answered", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return found.getCount() > 0;
        });
        assertEquals(1, found.getCount());
        shadowOf((android.widget.ListView) found).populateItems();
        found.performItemClick(found.getChildAt(0), 0, found.getItemIdAtPosition(0));
        search.onButtonPressed(Activity.RESULT_OK);
        handBack(list, searchIntent, search);

        KontaktEdit edit = openStarted(list, KontaktEdit.class);
        assertEquals("Friedrich", edit.namePicker.getText());
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        handBack(list, lastStarted, edit);
        assertEquals("the found contact listed", before + 1, list.contactAdapter.getCount());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.Kontakt, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Kontakt");
        JsonObject value = posted.get(0).getAsJsonObject();
        assertEquals("Frieda", value.get("Vorname").getAsString());
        assertEquals(101, value.get("KlientId").getAsInt());
    }
}
