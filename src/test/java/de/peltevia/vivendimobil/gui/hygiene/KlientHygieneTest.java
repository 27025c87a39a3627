package de.peltevia.vivendimobil.gui.hygiene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A hygiene entry recorded on HygieneEdit, opened by the list's "add" from the client dashboard's card
 * "Hygiene": type and kind chosen from the synced catalogue, a remark; the list shows it and the post
 * sync sends it to POST KlientHygiene (a PostHygieneSet).
 */
public class KlientHygieneTest extends CareDocTestBase {
    @Test
    public void aRecordedEntryIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientHygiene list = openFromClientDashboard(101, R.id.klient_stammdaten_hygiene, KlientHygiene.class);
        pressAdd(list);
        HygieneEdit edit = startedForResult(list, HygieneEdit.class);

        // the catalogue's type (seed 241) and the kind filed under it (242)
        choose(edit, edit.typeSpinner, "Infektion");
        choose(edit, edit.artSpinner, "MRSA");
        edit.remarkView.setText("Abstrich genommen");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.adapter).size());
        Hygiene shown = (Hygiene) shownRows(list.adapter).get(0);
        assertEquals("Abstrich genommen", shown.Bemerkung);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.KlientHygiene);
        assertNull(listener.error);
        JsonObject value = postedValue("KlientHygiene")
                .getAsJsonObject("MobilHygiene");
        assertEquals("Abstrich genommen", value.get("Bemerkung").getAsString());
        assertEquals(241, value.get("Typ").getAsInt());
        assertEquals(242, value.get("Art").getAsInt());
        assertEquals(101, value.get("KlientId").getAsInt());
    }
}
