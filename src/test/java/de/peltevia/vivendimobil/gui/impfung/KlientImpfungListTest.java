package de.peltevia.vivendimobil.gui.impfung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.KlientImpfung;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A vaccination recorded on ImpfungEdit, opened by the list's "add" from the client dashboard's card
 * "Impfung": its type added on ImpfungEditArten (the vaccine Tetanus of the synced catalogue) and a
 * remark; the list shows it and the post sync sends it to POST KlientImpfung; after the next sync it
 * is still listed, with its type.
 */
public class KlientImpfungListTest extends CareDocTestBase {
    @Test
    public void aRecordedVaccinationIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientImpfungList list = openFromClientDashboard(101, R.id.klient_stammdaten_impfung, KlientImpfungList.class);
        pressAdd(list);
        ActivityController<ImpfungEdit> editController = controllerForResult(list, ImpfungEdit.class);
        ImpfungEdit edit = editController.get();
        editIntent = lastForResult;

        // the type's speed dial opens the type editor; the vaccination screen pauses meanwhile
        pressAdd(edit.addArtenDial);
        editController.pause();
        ActivityController<ImpfungEditArten> artController = controllerForResult(edit, ImpfungEditArten.class);
        ImpfungEditArten art = artController.get();
        choose(art, art.vaccineSpinner, "Tetanus");
        art.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the type editor closed", art.isFinishing());
        shadowOf(edit).receiveResult(lastForResult, shadowOf(art).getResultCode(), shadowOf(art).getResultIntent());
        editController.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, edit.artenAdapter.getCount());

        edit.remarkView.setText("Auffrischung");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.adapter).size());
        assertEquals("Auffrischung", ((KlientImpfung) shownRows(list.adapter).get(0)).Bemerkung);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.KlientImpfung);
        assertNull(listener.error);
        JsonObject value = postedValue("KlientImpfung");
        assertEquals("Auffrischung", value.get("Bemerkung").getAsString());
        assertEquals(101, value.get("KlientId").getAsInt());
        assertEquals(501, value.getAsJsonArray("ImpfungArten").get(0).getAsJsonObject().get("ImpfungId").getAsInt());

        // the next sync loads what the server keeps: the vaccination is still listed, with its kind
        syncAgain();
        list = openFromClientDashboard(101, R.id.klient_stammdaten_impfung, KlientImpfungList.class);
        assertEquals(1, shownRows(list.adapter).size());
        assertEquals("Auffrischung", ((KlientImpfung) shownRows(list.adapter).get(0)).Bemerkung);
        assertEquals("Tetanus", ((TextView) row(list.getListView(), 0).findViewById(R.id.text1)).getText().toString());

        // the vaccination held and deleted: it leaves the list and its deletion is queued
        KlientImpfung shown = (KlientImpfung) shownRows(list.adapter).get(0);
        deleteRow(list, 0);
        assertEquals("the vaccination is gone", 0, shownRows(list.adapter).size());
        assertEquals(3, AppServices.leistungFilter.findByTypeAndKey(SyncType.KlientImpfung, shown.externalId).ExportModState);
    }
}
