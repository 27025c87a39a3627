package de.peltevia.vivendimobil.gui.Kita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The day overview lists the children; Albers' check-in button opens the stamp screen, the stamp
 * saved there at the current time goes out with the post sync to POST Barcodes.
 */
public class KitaBetreuungStempelEditTest extends KitaTestBase {

    @Test
    public void aCheckInIsStampedAndPosted() throws Exception {
        KitaBetreuungsuebersichtList overview = openDayOverview();
        assertEquals(3, overview.getListView().getCount());

        Intent intent = pressStampButton(overview, "Albers", R.id.button1);
        KitaBetreuungStempelEdit stamp = Robolectric.buildActivity(KitaBetreuungStempelEdit.class, intent).setup().get();
        idle();
        stamp.onClickBottomButtonRight(null);
        idle();
        assertTrue("the stamp screen closed", stamp.isFinishing());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(overview, SyncType.Barcodes, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Barcodes");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(101, value.get("PflegebedId").getAsInt());
    }
}
