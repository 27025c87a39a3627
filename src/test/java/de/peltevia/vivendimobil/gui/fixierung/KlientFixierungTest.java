package de.peltevia.vivendimobil.gui.fixierung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.FixierungProtokoll;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * The start of the client's ordered restraint (bed rails, synced with its order) recorded on
 * FixierungEdit, opened by the list's "add" from the client dashboard's card "Fixierung": the
 * list shows the entry and the post sync sends it.
 */
public class KlientFixierungTest extends CareDocTestBase {
    @Test
    public void aRecordedRestraintIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientFixierung list = openFromClientDashboard(101, R.id.klient_stammdaten_fixierung, KlientFixierung.class);
        pressAdd(list);
        FixierungEdit edit = startedForResult(list, FixierungEdit.class);

        edit.beobachtungView.setText("ruhig geschlafen");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.adapter).size());
        assertEquals("ruhig geschlafen", ((FixierungProtokoll) shownRows(list.adapter).get(0)).Beobachtung);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.FixierungPost);
        assertNull(listener.error);
        JsonObject value = postedValue("FixierungPost");
        assertEquals(101, value.get("ResidentId").getAsInt());
        assertEquals(801, value.get("MassnahmeId").getAsInt());
        assertEquals("Bettgitter", value.get("Art").getAsString());
        assertEquals("ruhig geschlafen", value.get("Beobachtung").getAsString());
    }
}
