package de.peltevia.vivendimobil.gui.vitalwert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unnamed.ExportDataDao;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;
import unnamed.VitalwertListAdapter;

/**
 * A client's vital values: the blood pressure of the master sync is listed; a blood pressure
 * recorded on VitalwertEdit is saved, listed and sent to POST KlientVitalwert. Once synced, it is
 * struck out through its menu with a reason: it is no longer listed, and its strike is sent to POST
 * VitalwertAktion with the reason. A weight recorded for a client with a stored height is posted
 * with the BMI worked out from both.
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

        // the synced value, reopened, struck out through its row's menu with a reason
        list = openVitalwerte(101);
        int serverId = shown(list, "125/85").getExtId();
        strikeOut(list, menuButton(list, "125/85"), "Falsch gemessen.");
        assertEquals("struck out, it is no longer listed", Arrays.asList("130/80"), shownValues(list));
        assertNull(ExportQueueTestBase.post(RuntimeEnvironment.getApplication(), SyncType.VitalwertAktion).error);
        JsonArray strikes = backend.getPosted("VitalwertAktion");
        assertEquals(strikes.toString(), 1, strikes.size());
        JsonObject strike = strikes.get(0).getAsJsonObject();
        assertEquals(serverId, strike.get("RefId").getAsInt());
        assertEquals(2, strike.get("Kennz").getAsInt());
        assertEquals("Falsch gemessen.", strike.get("Kommentar").getAsString());
        assertFalse("the strike left the outbox", ExportDataDao.hasRecordsOfType(SyncType.VitalwertAktion));

        // a weight for Brandt, whose height (180 cm) is stored: the BMI worked out from both is posted too
        list = openVitalwerte(102);
        edit = openNewVitalwert(list);
        choose(edit, edit.artSpinner, "Gewicht");
        enterAndApply(edit, "81", "");
        returnTo(list, edit);
        assertNull(ExportQueueTestBase.post(RuntimeEnvironment.getApplication(), SyncType.KlientVitalwert).error);
        java.util.Map<Integer, String> byTyp = new java.util.HashMap<>();
        for (int p = 1; p < backend.getPosted("KlientVitalwert").size(); p++) {
            for (com.google.gson.JsonElement v : backend.getPosted("KlientVitalwert").get(p).getAsJsonObject().getAsJsonArray("Values")) {
                byTyp.put(v.getAsJsonObject().get("Typ").getAsInt(), v.getAsJsonObject().get("Wert").getAsString());
            }
        }
        assertEquals("81", byTyp.get(5));
        assertEquals("BMI 81 kg / (1.8 m)²", "25", byTyp.get(8));
    }

    static Vitalwert shown(KlientVitalwerte list, String wert) {
        for (ObjectDB item : list.getAllItems()) {
            if (wert.equals(((Vitalwert) item).Wert)) return (Vitalwert) item;
        }
        throw new AssertionError(wert + " is not listed");
    }

    /** The menu button (three dots) of the value's row in its type's group. */
    static View menuButton(KlientVitalwerte list, String wert) {
        VitalwertListAdapter groups = list.groupAdapter;
        ViewGroup parent = list.findViewById(R.id.listExpandable);
        for (int g = 0; g < groups.getGroupCount(); g++) {
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                if (groups.getChild(g, c) == shown(list, wert)) {
                    return groups.getChildView(g, c, false, null, parent).findViewById(R.id.detail);
                }
            }
        }
        throw new AssertionError(wert + " has no row");
    }
}
