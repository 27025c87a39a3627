package de.peltevia.vivendimobil.gui.bewegungsplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportDataDao;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A repositioning (right side 30°) recorded on BewegungsplanEdit, opened by the list's "add" from the
 * client dashboard's card "Bewegungsplan": the position is chosen in the screen's chooser, the day's
 * list shows it and the post sync sends it with its visit. A new entry's card of last entries says there
 * are none, then lists the recorded one.
 */
public class KlientBewegungsplanTest extends CareDocTestBase {
    @Test
    public void aRecordedRepositioningIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientBewegungsplan list = openFromClientDashboard(101, R.id.klient_stammdaten_bewegungsplan, KlientBewegungsplan.class);
        pressAdd(list);
        BewegungsplanEdit edit = startedForResult(list, BewegungsplanEdit.class);
        // the new entry's card of last entries: the client has none yet, and the card says so
        String none = edit.getString(R.string.bewegungsplan_edit_empty_list);
        String lastEntries = texts(sized(edit.findViewById(R.id.bewegungsplan_edit_card_letzte_angaben)));
        assertTrue(lastEntries, lastEntries.contains("|" + none + "|"));

        // the position's chooser (ChooseList) offers the catalog's positions (seed 12740)
        choose(edit, edit.storageSpinner, "Rechte Seite 30°");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.adapter).size());
        Einsatz shown = (Einsatz) shownRows(list.adapter).get(0);
        assertEquals("Rechte Seite 30°", shown.getAddOnsByTyp(EinsatzZusatzTyp.Lagerung).getFirst().StringValue1);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(101, value.get("iPatient").getAsInt());
        JsonObject zusatz = value.getAsJsonArray("Leistungen").get(0).getAsJsonObject().getAsJsonArray("Zusaetze").get(0).getAsJsonObject();
        assertEquals(EinsatzZusatzTyp.Lagerung.typeId, zusatz.get("Typ").getAsInt());
        assertEquals("Rechte Seite 30°", zusatz.get("StringValue1").getAsString());
        // posted and reopened from the list, the repositioning shows no last entries and no label reading the fallback
        tapRow(list.getListView(), 0);
        BewegungsplanEdit reopened = startedForResult(list, BewegungsplanEdit.class);
        assertNoFallbackLabel(reopened.getWindow().getDecorView());
        reopened.finish();
        // a further new entry lists the recorded one among the client's last entries
        pressAdd(list);
        BewegungsplanEdit next = startedForResult(list, BewegungsplanEdit.class);
        lastEntries = texts(sized(next.findViewById(R.id.bewegungsplan_edit_card_letzte_angaben)));
        assertTrue(lastEntries, lastEntries.contains("|Rechte Seite 30°|") && !lastEntries.contains(none));
        next.finish();

        // the repositioning held and deleted: it leaves the day's list, and the outbox holds no visit
        deleteRow(list, 0);
        assertEquals("the repositioning is gone", 0, shownRows(list.adapter).size());
        assertFalse(ExportDataDao.hasRecordsOfType(SyncType.Einsatz));
    }
}
