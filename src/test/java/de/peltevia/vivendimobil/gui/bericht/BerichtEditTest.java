package de.peltevia.vivendimobil.gui.bericht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.SendDataListe;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ExportDataDao;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A care report written on BerichtEdit, opened by the client's report list's "add", for a measure: it is saved,
 * the list shows it, reopened from the list it shows its measure, and the post sync of reports sends it to
 * POST Bericht. Struck out through its menu with a reason, it is no longer listed; the strike discarded in the outbox is undone; struck
 * again, the strike is sent to POST BerichtAktion with its reason and leaves the outbox; after the
 * next sync the report stays struck out.
 */
public class BerichtEditTest extends CareReportTestBase {
    @Test
    public void aWrittenReportIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientBerichte list = openClientReports(101);
        BerichtEdit edit = addReport(list);
        assertNoFallbackLabel(edit.getWindow().getDecorView());
        choose(edit, fragment(edit).massnahmeSpinner, "Blutzucker messen");

        writeAndApply(edit, "Pflege allgemein", "Mittags wenig getrunken, Angehörige informiert.");

        assertTrue("the screen closed", edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertTrue(shownEntries(list).toString(), shownEntries(list).contains("Mittags wenig getrunken, Angehörige informiert."));
        // reopened from the list, the report shows its measure
        tapRow(list.getListView(), list.adapter.getPosition(shownReport(list, "Mittags wenig getrunken, Angehörige informiert.")));
        assertEquals("Blutzucker messen",
                sized(fragment(openStarted(list, BerichtEdit.class)).massnahmeSpinner.editText).getText().toString());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(ApplicationProvider.getApplicationContext(), SyncType.Bericht);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Bericht");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals("Mittags wenig getrunken, Angehörige informiert.", value.get("Eintrag").getAsString());
        assertEquals(101, value.get("KlientId").getAsInt());

        // the synced report, reopened, struck out through its row's menu with a reason
        String text = "Mittags wenig getrunken, Angehörige informiert.";
        list = openClientReports(101);
        int serverId = shownReport(list, text).getExtId();
        strikeOut(list, menuButton(list, text), "Beim falschen Klienten eingetragen.");
        assertFalse("struck out, it is no longer listed", shownEntries(list).contains(text));

        // discarded in the outbox (its row held, the action bar's delete confirmed), the strike is undone
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        idle();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_outbox);
        SendDataListe outbox = openStarted(dashboard, SendDataListe.class);
        AbsListView rows = outbox.getItemListView();
        int row = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            if (((ExportData) rows.getItemAtPosition(i)).Type == SyncType.BerichtAktion) row = i;
        }
        assertTrue("the strike is in the outbox", row >= 0);
        int count = rows.getCount();
        deleteRow(outbox, row);
        assertEquals("the row is gone", count - 1, rows.getCount());
        assertFalse("the strike left the outbox", ExportDataDao.hasRecordsOfType(SyncType.BerichtAktion));
        list = openClientReports(101);
        assertTrue("the strike is undone, it is listed again", shownEntries(list).contains(text));

        // struck again, the strike is posted with its reason and leaves the outbox
        strikeOut(list, menuButton(list, text), "Beim falschen Klienten eingetragen.");
        assertNull(ExportQueueTestBase.post(SyncType.BerichtAktion).error);
        JsonArray strikes = backend.getPosted("BerichtAktion");
        assertEquals(strikes.toString(), 1, strikes.size());
        JsonObject strike = strikes.get(0).getAsJsonObject();
        assertEquals(serverId, strike.get("TerminPbId").getAsInt());
        assertEquals(2, strike.get("Kennz").getAsInt());
        assertEquals("Beim falschen Klienten eingetragen.", strike.get("Kommentar").getAsString());
        assertFalse("the strike left the outbox", ExportDataDao.hasRecordsOfType(SyncType.BerichtAktion));

        // the next sync loads the report as the server keeps it: struck out, it stays unlisted
        syncAgain();
        assertFalse("struck out after the sync", shownEntries(openClientReports(101)).contains(text));
    }

    static Pflegebericht shownReport(KlientBerichte list, String text) {
        for (int i = 0; i < list.adapter.getCount(); i++) {
            Object item = list.adapter.getItem(i);
            if (item instanceof Pflegebericht && text.equals(((Pflegebericht) item).Eintrag)) return (Pflegebericht) item;
        }
        throw new AssertionError(text + " is not listed");
    }

    /** The menu button (three dots) of the report's row. */
    static View menuButton(KlientBerichte list, String text) {
        for (int i = 0; i < list.adapter.getCount(); i++) {
            if (list.adapter.getItem(i) == shownReport(list, text)) {
                return list.adapter.getView(i, null, list.getListView()).findViewById(R.id.detail);
            }
        }
        throw new AssertionError(text + " has no row");
    }
}
