package de.peltevia.vivendimobil.gui.inkontinenz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * An incontinence entry (three pads) recorded on InkontinenzEdit, opened by the list's "add" from the
 * client dashboard's card "Inkontinenz": the list shows it and the post sync sends it to
 * POST KlientInkontinenz (a PostInkontinenzSet).
 */
public class KlientInkontinenzTest extends CareDocTestBase {
    @Test
    public void aRecordedEntryIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientInkontinenz list = openFromClientDashboard(101, R.id.klient_stammdaten_inkontinenz, KlientInkontinenz.class);
        pressAdd(list);
        InkontinenzEdit edit = startedForResult(list, InkontinenzEdit.class);

        edit.anzahlPicker.setValue(3);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.adapter).size());
        assertEquals(Integer.valueOf(3), ((Inkontinenz) shownRows(list.adapter).get(0)).Menge);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.KlientInkontinenz);
        assertNull(listener.error);
        JsonObject value = postedValue("KlientInkontinenz")
                .getAsJsonObject("MobilInkontinenz");
        assertEquals(3, value.get("Menge").getAsInt());
        assertEquals(101, value.get("KlientId").getAsInt());
    }
}
