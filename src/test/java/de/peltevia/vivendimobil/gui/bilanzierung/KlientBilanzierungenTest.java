package de.peltevia.vivendimobil.gui.bilanzierung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * An intake of 200 ml recorded on BilanzierungEdit, opened by the list's "new intake" from the client
 * dashboard's card "Bilanzierung": the day's list shows it and the post sync sends it with its visit.
 */
public class KlientBilanzierungenTest extends CareDocTestBase {
    @Test
    public void aRecordedIntakeIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientBilanzierungen list = openFromClientDashboard(101, R.id.klient_stammdaten_bilanzierung, KlientBilanzierungen.class);
        pressAdd(list);
        pressAddItem(list, R.id.bilanzierung_neu_einfuhr);
        BilanzierungEdit edit = startedForResult(list, BilanzierungEdit.class);

        edit.mengePicker.setText("200");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.listAdapter).size());
        Einsatz shown = (Einsatz) shownRows(list.listAdapter).get(0);
        assertEquals("200", shown.getAddOnsByTyp(EinsatzZusatzTyp.Bilanzierung).getFirst().StringValue1);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(101, value.get("iPatient").getAsInt());
        JsonObject zusatz = value.getAsJsonArray("Leistungen").get(0).getAsJsonObject().getAsJsonArray("Zusaetze").get(0).getAsJsonObject();
        assertEquals(EinsatzZusatzTyp.Bilanzierung.typeId, zusatz.get("Typ").getAsInt());
        assertEquals("200", zusatz.get("StringValue1").getAsString());

        // a second intake whose amount is begun with its sign alone, then typed in full, is saved
        pressAdd(list);
        pressAddItem(list, R.id.bilanzierung_neu_einfuhr);
        BilanzierungEdit second = startedForResult(list, BilanzierungEdit.class);
        sized(second.mengePicker.getEditText()).setText("-");
        second.mengePicker.setText("150");
        second.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen closed", second.isFinishing());
    }
}
