package de.peltevia.vivendimobil.gui.Kita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.BarcodeAktion;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The day overview lists the children, its day fetched once (GET barcode); Albers' check-in button
 * opens the stamp screen, the stamp saved there at the day's first minute (before the overview was
 * opened) shows on her row, whose check-in button is then disabled, and goes out with the post sync
 * to POST Barcodes. Without network, a day on and back with the arrows, her pick-up button of today
 * is enabled again and its tap opens the stamp screen.
 */
public class KitaBetreuungStempelEditTest extends KitaTestBase {

    @Test
    public void aCheckInIsStampedAndPosted() throws Exception {
        KitaBetreuungsuebersichtList overview = openDayOverview();
        assertEquals(3, overview.getListView().getCount());
        // the day's list is fetched once, not again after each of its syncs
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(100);
        }
        assertEquals("GET barcode", 1, backend.requests("GET barcode"));

        Intent intent = pressStampButton(overview, "Albers", R.id.button1);
        KitaBetreuungStempelEdit stamp = Robolectric.buildActivity(KitaBetreuungStempelEdit.class, intent).setup().get();
        idle();
        MyDateTime dayStart = MyDateTime.getCurrentDateTime();
        dayStart.setTime(0, 0);
        stamp.timePicker.setTime(dayStart);
        stamp.onClickBottomButtonRight(null);
        handBack(overview, intent, stamp);
        Button checkIn = row(overview.getListView(), rowOf(overview.getListView(), "Albers")).findViewById(R.id.button1);
        assertTrue(checkIn.getText().toString(), checkIn.getText().toString().contains("00:00"));
        assertFalse(checkIn.isEnabled());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(overview, SyncType.Barcodes, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Barcodes");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(101, value.get("PflegebedId").getAsInt());

        // without network a day on and back with the arrows (each day's fetch fails, its error closed
        // with OK): the rows bound again for today take a tap on Albers' pick-up button
        backend.stop();
        for (int arrow : new int[] {R.id.filter_next_date, R.id.filter_prev_date}) {
            tap(overview.findViewById(arrow));
            awaitBackgroundIdle();
            AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue("the fetch's error shows", error.isShowing());
            tap(error.getButton(DialogInterface.BUTTON_NEUTRAL));
        }
        Button checkOut = row(overview.getListView(), rowOf(overview.getListView(), "Albers")).findViewById(R.id.button2);
        assertEquals("Holzeit: 16:00", checkOut.getText().toString());
        assertTrue("the pick-up button is enabled", checkOut.isEnabled());
        tap(checkOut);
        assertEquals(BarcodeAktion.BarcodeActionEnum.KitaHolzeit.getId(),
                awaitStarted(overview, KitaBetreuungStempelEdit.class).getIntExtra("IN_PARAM_ZEIT_ART", 0));
    }
}
