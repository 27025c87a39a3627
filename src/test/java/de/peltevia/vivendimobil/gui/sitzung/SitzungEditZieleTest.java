package de.peltevia.vivendimobil.gui.sitzung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A session's goals: the shipped seed's layout field 361 (SitzungEasyplanZiele, shown) adds the goals tab
 * to the session screen (without it the tab is never added); the tab lists Albers' released care
 * plan (model 6280) and its measure 6281 "Blutzucker messen" is ticked; the saved session is listed
 * and posted with the measure (POST Sitzung, EasyplanElemente).
 */
public class SitzungEditZieleTest extends SitzungTestBase {
    @Test
    public void aGoalIsRecordedWithTheSession() throws Exception {
        syncAndLogin();
        SitzungEdit edit = openNewSession("Albers");

        SitzungEditZiele ziele = edit.zielePage;
        pressTab(ziele);
        ListView goals = (ListView) ziele.getListView();
        shadowOf(goals).populateItems();
        assertEquals("Albers' released plan: area, its two measures, area", 4, goals.getCount());
        assertEquals(Integer.valueOf(6281), ((EasyplanDomainElement) goals.getItemAtPosition(1)).getExtId());
        View row = goals.getChildAt(1);
        assertTrue(((TextView) row.findViewById(R.id.title_text)).getText().toString().endsWith("Blutzucker messen"));
        ((MyCheckBox) row.findViewById(R.id.checkbox)).updateChecked(true, true);
        shadowOf(Looper.getMainLooper()).idle();
        press(edit, R.id.bottombar_button_right);
        handBack(liste, lastStarted, edit);
        assertEquals("the session is listed", 1, liste.getListView().getCount());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Sitzung);
        assertNull(listener.error);
        JsonObject value = postedValue("Sitzung");
        JsonArray elements = value.getAsJsonArray("EasyplanElemente");
        assertEquals(1, elements.size());
        assertEquals(6281, elements.get(0).getAsJsonObject().get("ElementId").getAsInt());
    }
}
