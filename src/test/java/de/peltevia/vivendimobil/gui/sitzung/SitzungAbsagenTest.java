package de.peltevia.vivendimobil.gui.sitzung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * Cancelling a session: with the simplified recording switched off (option 84) a session recorded
 * for Albers stays planned and opens from the session list with the stopwatch; its left button
 * "Absagen" opens SitzungAbsagen, where the status "Absage durch Berater" and a reason are entered;
 * the session is stored cancelled and posted (POST Sitzung).
 */
public class SitzungAbsagenTest extends SitzungTestBase {
    @Override
    protected String adjustSeed(String seed) {
        return seed.replace("\"Configs\": [",
                "\"Configs\": [{ \"Id\": 84, \"OptionType\": 84, \"Aktiv\": 0, \"Num1\": 0, \"Num2\": 0, \"Str1\": \"\" },");
    }

    @Test
    public void aPlannedSessionIsCancelledAndPosted() throws Exception {
        syncAndLogin();
        startDuty();
        SitzungEdit edit = openNewSession("Albers");
        press(edit, R.id.bottombar_button_right);
        handBack(liste, lastStarted, edit);
        Sitzung planned = (Sitzung) liste.getListView().getItemAtPosition(0);
        assertTrue("the session is planned", planned.isGeplant());

        liste.getListView().performItemClick(null, 0, liste.getListView().getItemIdAtPosition(0));
        SitzungEdit stopwatch = openStarted(liste, SitzungEdit.class);
        assertTrue(stopwatch.isStopWatchMode());
        press(stopwatch, R.id.bottombar_button_left);
        SitzungAbsagen absagen = openStarted(stopwatch, SitzungAbsagen.class);
        choose(absagen, absagen.statusSpinner, "Absage durch Berater");
        absagen.remarkView.setText("Klientin im Krankenhaus");
        press(absagen, R.id.bottombar_button_right);
        assertTrue(absagen.isFinishing());
        Intent absagenIntent = lastStarted;
        handBack(stopwatch, absagenIntent, absagen);
        assertTrue("the session screen closes", stopwatch.isFinishing());

        Sitzung stored = AppServices.assessmentFilter.findByExtId(planned.externalId);
        assertEquals(6101, stored.Status);
        assertTrue(stored.isAbgesagt());
        assertEquals("Klientin im Krankenhaus", stored.Titel);
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Sitzung);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Sitzung");
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(101, value.get("KlientId").getAsInt());
        assertEquals(6101, value.get("Status").getAsInt());
        assertEquals("Klientin im Krankenhaus", value.get("Titel").getAsString());
    }
}
