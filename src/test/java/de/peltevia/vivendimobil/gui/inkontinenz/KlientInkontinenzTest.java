package de.peltevia.vivendimobil.gui.inkontinenz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * Two incontinence entries in a row (three pads, then two) recorded on InkontinenzEdit, each opened by
 * the list's "add" from the client dashboard's card "Inkontinenz": the first takes the catalogue's
 * company and article (Inko Versand, Slip Maxi), the second takes over the first's article
 * (InkontinenzEdit.initContent); the list shows both and the post sync sends both with the article to
 * POST KlientInkontinenz (a PostInkontinenzSet).
 */
public class KlientInkontinenzTest extends CareDocTestBase {
    @Test
    public void twoEntriesInARowAreListedAndPostedWithTheArticle() throws Exception {
        masterSyncAndLogin();
        KlientInkontinenz list = openFromClientDashboard(101, R.id.klient_stammdaten_inkontinenz, KlientInkontinenz.class);
        List<String> shown = new ArrayList<>();
        for (int menge : new int[]{3, 2}) {
            pressAdd(list);
            InkontinenzEdit edit = startedForResult(list, InkontinenzEdit.class);
            shown.add(edit.firmaSpinner.getSelectedData() + ": " + edit.artikelSpinner.getSelectedData());

            edit.anzahlPicker.setValue(menge);
            edit.onButtonPressed(Activity.RESULT_OK);
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue("the screen closed", edit.isFinishing());
            returnTo(list, edit);
        }
        assertEquals(Arrays.asList("Inko Versand: Slip Maxi", "Inko Versand: Slip Maxi"), shown);
        assertEquals(2, shownRows(list.adapter).size());
        assertEquals(Integer.valueOf(12801), ((Inkontinenz) shownRows(list.adapter).get(1)).ArtikelId);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.KlientInkontinenz);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("KlientInkontinenz").get(0).getAsJsonObject().getAsJsonArray("Values");
        assertEquals(posted.toString(), 2, posted.size());
        for (int i = 0; i < 2; i++) {
            JsonObject value = posted.get(i).getAsJsonObject().getAsJsonObject("MobilInkontinenz");
            assertEquals(101, value.get("KlientId").getAsInt());
            assertEquals(12801, value.get("ArtikelId").getAsInt());
        }
    }
}
