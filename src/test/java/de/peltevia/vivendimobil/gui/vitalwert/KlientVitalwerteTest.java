package de.peltevia.vivendimobil.gui.vitalwert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A client's vital values: the blood pressure of the master sync is listed; a blood pressure
 * recorded on VitalwertEdit is saved, listed and sent to POST KlientVitalwert.
 */
public class KlientVitalwerteTest extends VitalwerteTestBase {
    @Test
    public void aRecordedBloodPressureIsListedAndPosted() throws Exception {
        syncAndLogIn();
        KlientVitalwerte list = openVitalwerte(101);
        assertEquals(Arrays.asList("130/80"), shownValues(list));

        VitalwertEdit edit = openNewVitalwert(list);
        enterAndApply(edit, "125", "85");
        assertTrue("the screen closed", edit.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(edit).getResultCode());
        returnTo(list, edit);
        assertEquals("newest first", Arrays.asList("125/85", "130/80"), shownValues(list));

        ExportQueueTestBase.RecordingListener listener =
                ExportQueueTestBase.post(RuntimeEnvironment.getApplication(), SyncType.KlientVitalwert);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("KlientVitalwert");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals("125/85", value.get("Wert").getAsString());
        assertEquals(101, value.get("KlientId").getAsInt());
        assertEquals(1, value.get("Typ").getAsInt());
        assertEquals("DE", value.get("HDZ").getAsString());
    }
}
