package de.peltevia.vivendimobil.gui.ernaehrung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A drink of 250 ml recorded on ErnaehrungEdit, opened by the list's "add" from the client dashboard's
 * card "Ernährung": the day's list shows it, the filter bar's arrows move to the day before (no drink)
 * and back, and the post sync sends it with its visit.
 */
public class KlientErnaehrungTest extends CareDocTestBase {
    @Test
    public void aRecordedDrinkIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientErnaehrung list = openFromClientDashboard(101, R.id.klient_stammdaten_ernaehrung, KlientErnaehrung.class);
        pressAdd(list);
        ErnaehrungEdit edit = startedForResult(list, ErnaehrungEdit.class);

        edit.artikelFragment.artikel_nw_fluessigkeit.setText("250");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.listAdapter).size());
        // the filter bar's arrows move the shown day: the day before holds no drink, the next day (today) this one
        sized(list.findViewById(R.id.filter_prev_date)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyDateTime yesterday = MyDateTime.getCurrentDateTime();
        yesterday.addDays(-1);
        assertTrue(list.dateFilter.getDate().equalsDate(yesterday));
        assertEquals(0, shownRows(list.listAdapter).size());
        sized(list.findViewById(R.id.filter_next_date)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.dateFilter.getDate().equalsDate(MyDateTime.getCurrentDateTime()));
        assertEquals(1, shownRows(list.listAdapter).size());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(101, value.get("iPatient").getAsInt());
        JsonObject protokoll = value.getAsJsonArray("Leistungen").get(0).getAsJsonObject().getAsJsonArray("Zusaetze").get(0).getAsJsonObject()
                .getAsJsonObject("ErnaehrungProtokoll");
        assertEquals(250, protokoll.getAsJsonArray("Artikel").get(0).getAsJsonObject().get("MengeFluessig").getAsInt());
    }
}
