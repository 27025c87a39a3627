package de.peltevia.vivendimobil.gui.bemerkung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The client's remarks: the card "Bemerkung" of the client dashboard lists the synced remark, its
 * add opens the edit screen for the next free kind of those the seed's options give (after the diagnosis:
 * "Eigentum"), where the toolbar's "Klient" offers the client's names ("Frau
 * Albers") and its "Baustein" adds a text module;
 * the remark saved there is listed and the post sync sends it to POST KlientBemerkungen.
 */
public class KlientBemerkungenTest extends KlientTestBase {

    @Test
    public void aRemarkAddedFromTheCardIsListedAndPosted() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_bemerkung);
        KlientBemerkungen list = openStarted(dashboard, KlientBemerkungen.class);
        // the synced diagnosis remark: its header and its row
        assertEquals(2, list.bemerkungenAdapter.getCount());

        pressAdd(list);
        KlientBemerkungEdit edit = openStarted(list, KlientBemerkungEdit.class);
        type(edit, R.id.choose_bemerkung_text, "Hörgerät links");
        // the toolbar's "Klient" offers the client's names, one with her salutation (the list is left unchosen)
        java.util.ArrayList<View> klient = new java.util.ArrayList<>();
        edit.getActionToolbar().findViewsWithText(klient,
                edit.getString(R.string.access_textvorschlag_klient), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        sized(klient.get(0)).performClick();
        ChooseList names = startedForResult(shadowOf(edit).getNextStartedActivityForResult(), ChooseList.class);
        assertEquals("Frau Albers", sized((TextView) row(names.getItemListView(), 2).findViewById(R.id.text1)).getText().toString());
        // the toolbar's "Baustein" lists the seed's text module (type 0); its row is tapped
        java.util.ArrayList<View> baustein = new java.util.ArrayList<>();
        edit.getActionToolbar().findViewsWithText(baustein,
                edit.getString(R.string.access_textvorschlag_baustein), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        sized(baustein.get(0)).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        ChooseList modules = startedForResult(opened, ChooseList.class);
        tapRow(modules.getItemListView(), 0);
        handBack(edit, opened.intent, modules);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the edit screen closed", edit.isFinishing());
        handBack(list, lastStarted, edit);
        assertEquals("both remarks listed", 4, list.bemerkungenAdapter.getCount());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.KlientBemerkungen, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("KlientBemerkungen");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(101, value.get("iPflegebed").getAsInt());
        assertEquals("Leichte Demenz", value.get("Bemerkung0").getAsString());
        // the next free kind the seed offers after the diagnosis: "Eigentum" (option 34)
        String typed = value.get("Bemerkung1").getAsString();
        assertTrue(typed, typed.contains("Hörgerät links") && typed.contains("Quittung liegt bei"));

        // the next sync loads what the server keeps: both remarks are still listed
        dashboard = openClientDashboard(openClientList(syncFromDashboard(
                new android.content.Intent(list, de.peltevia.vivendimobil.gui.MainFrmDashboard.class))), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_bemerkung);
        list = openStarted(dashboard, KlientBemerkungen.class);
        assertEquals("both remarks listed after the sync", 4, list.bemerkungenAdapter.getCount());
    }
}
