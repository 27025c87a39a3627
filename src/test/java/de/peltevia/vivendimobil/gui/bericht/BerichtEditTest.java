package de.peltevia.vivendimobil.gui.bericht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A care report written on BerichtEdit, opened by the client's report list's "add": it is saved,
 * the list shows it, and the post sync of reports sends it to POST Bericht.
 */
public class BerichtEditTest extends CareReportTestBase {
    @Test
    public void aWrittenReportIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientBerichte list = openClientReports(101);
        BerichtEdit edit = addReport(list);

        writeAndApply(edit, "Pflege allgemein", "Mittags wenig getrunken, Angehörige informiert.");

        assertTrue("the screen closed", edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertTrue(shownEntries(list).toString(), shownEntries(list).contains("Mittags wenig getrunken, Angehörige informiert."));

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(ApplicationProvider.getApplicationContext(), SyncType.Bericht);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Bericht");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals("Mittags wenig getrunken, Angehörige informiert.", value.get("Eintrag").getAsString());
        assertEquals(101, value.get("KlientId").getAsInt());
    }
}
