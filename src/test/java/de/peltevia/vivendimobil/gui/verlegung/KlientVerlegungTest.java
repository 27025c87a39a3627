package de.peltevia.vivendimobil.gui.verlegung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A transfer to hospital recorded on VerlegungEdit, opened by the list's "add" from the client
 * dashboard's card "Verlegung": the status is chosen in the screen's chooser, the place typed in;
 * the list shows it and the post sync sends it to POST KlientVerlegung; after the next sync it is
 * still listed; held and deleted, its deletion is queued, posted with the next post sync (ModFlag 3), and after the
 * next sync the transfer is gone.
 */
public class KlientVerlegungTest extends CareDocTestBase {
    @Test
    public void aRecordedTransferIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientVerlegung list = openFromClientDashboard(101, R.id.klient_stammdaten_verlegung, KlientVerlegung.class);
        pressAdd(list);
        VerlegungEdit edit = startedForResult(list, VerlegungEdit.class);

        // the status chooser (ChooseList) offers the care statuses flagged for transfers (seed 258)
        choose(edit, edit.statusSpinner, "Krankenhaus");
        edit.aufenthaltsortView.setText("Klinikum Nord");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.verlegungAdapter).size());
        assertEquals("Klinikum Nord", ((Verlegung) shownRows(list.verlegungAdapter).get(0)).Ort);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.KlientVerlegung);
        assertNull(listener.error);
        JsonObject value = postedValue("KlientVerlegung");
        assertEquals(101, value.get("KlientId").getAsInt());
        assertEquals(258, value.get("PflegeStatus").getAsInt());
        assertEquals("Klinikum Nord", value.get("Ort").getAsString());

        // the next sync loads what the server keeps: the transfer is still listed
        syncAgain();
        list = openFromClientDashboard(101, R.id.klient_stammdaten_verlegung, KlientVerlegung.class);
        assertEquals(1, shownRows(list.verlegungAdapter).size());
        assertEquals("Klinikum Nord", ((Verlegung) shownRows(list.verlegungAdapter).get(0)).Ort);

        // the transfer, now the server's, held and deleted: its deletion is queued
        Verlegung shown = (Verlegung) shownRows(list.verlegungAdapter).get(0);
        deleteRow(list, 0);
        assertEquals(3, AppServices.leistungFilter.findByTypeAndKey(SyncType.KlientVerlegung, shown.externalId).ExportModState);

        // the list's reload loads the server's transfers meanwhile; the next post sync sends the deletion, and after
        // the next sync the transfer is gone
        awaitBackgroundIdle();
        assertNull(ExportQueueTestBase.post(SyncType.KlientVerlegung).error);
        JsonArray posts = backend.getPosted("KlientVerlegung");
        assertEquals(2, posts.size());
        JsonObject deletion = posts.get(1).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(3, deletion.get("ModFlag").getAsInt());
        assertEquals("Klinikum Nord", deletion.get("Ort").getAsString());
        syncAgain();
        list = openFromClientDashboard(101, R.id.klient_stammdaten_verlegung, KlientVerlegung.class);
        assertEquals(0, shownRows(list.verlegungAdapter).size());
    }
}
