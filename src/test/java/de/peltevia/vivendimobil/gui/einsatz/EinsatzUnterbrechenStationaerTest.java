package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * Claasen's inpatient visit 6650 (seeded for the day after the visit day, here moved to today's first
 * minute as the inpatient tour plan of the day: an inpatient visit not yet due is read-only) opens from the day's visit list as the tour plan's visit; once
 * started, the visit screen's left button opens the inpatient interrupt screen, which lists the visit
 * with its service "Kleine Koerperpflege" ticked as done; the tick taken off, interrupting moves the
 * open service into a planned continuation listed beside the ended visit, and the post sync sends the
 * interrupted visit and its continuation (POST Einsatz).
 */
public class EinsatzUnterbrechenStationaerTest extends EinsatzTestBase {
    @Override
    protected String adjustSeed(String seed) {
        return seed.replace("2026-12-16T10:00", SEED_DAY + "T00:01").replace("2026-12-16T", SEED_DAY + "T");
    }

    @Test
    public void anInpatientVisitIsInterruptedIntoAContinuation() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        int position = -1;
        for (int i = 0; i < liste.getItemListView().getCount(); i++) {
            if (Integer.valueOf(6650).equals(((Einsatz) liste.getItemListView().getItemAtPosition(i)).getExtId()))
                position = i;
        }
        assertTrue("the inpatient visit is listed", position >= 0);
        EinsatzDetails details = openRow(liste, position);
        Intent detailsIntent = lastStarted;
        assertTrue("opened as the inpatient tour plan's visit", lastStarted.getBooleanExtra("IN_PARAM_STA_TOURENPLAN", false));
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            details.bottomRightButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(EinsatzStatus.BEGONNEN.Id, details.getEinsatz().Status);

        press(details, R.id.bottombar_button_left);
        EinsatzUnterbrechenStationaer unterbrechen = openStarted(details, EinsatzUnterbrechenStationaer.class);
        assertEquals(1, unterbrechen.getListView().getCount());
        View row = unterbrechen.getListView().getAdapter().getView(0, null, unterbrechen.getListView());
        assertEquals("Kleine Koerperpflege", ((TextView) row.findViewById(R.id.text1)).getText().toString());
        MyCheckBox done = row.findViewById(R.id.leistung_check);
        assertTrue("the started visit's service counts as done", done.getChecked());
        // the service was not carried out: its tick is taken off
        long t = SystemClock.uptimeMillis();
        done.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5f, 5f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EinsatzStatus.GEPLANT.Id, unterbrechen.getEinsatz().Items.getFirst().Status);
        press(unterbrechen, R.id.bottombar_button_right);
        assertTrue("interrupted", unterbrechen.isFinishing());
        handBack(details, lastStarted, unterbrechen);
        // the visit, left without a service, asks before it ends
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        handBack(liste, detailsIntent, details);
        boolean continuationListed = false;
        for (int i = 0; i < liste.getItemListView().getCount(); i++) {
            Einsatz listed = (Einsatz) liste.getItemListView().getItemAtPosition(i);
            if (Integer.valueOf(6650).equals(listed.getExtId()))
                assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, listed.Status);
            else if (listed.Bemerkung.startsWith("Einsatz fortgesetzt"))
                continuationListed = listed.Status == EinsatzStatus.GEPLANT.Id;
        }
        assertTrue("the planned continuation is listed", continuationListed);

        Einsatz interrupted = AppServices.kostentraegerFilter.findByExtId(AppServices.kostentraegerFilter.getLocalId(6650));
        assertEquals("the open service left the visit", 0, interrupted.Items.size());
        assertTrue(interrupted.Bemerkung, interrupted.Bemerkung.startsWith("Einsatz unterbrochen"));

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject continuation = null;
        boolean interruptedPosted = false;
        for (JsonElement set : backend.getPosted("Einsatz")) {
            for (JsonElement v : set.getAsJsonObject().getAsJsonArray("Values")) {
                JsonObject value = v.getAsJsonObject();
                if (value.get("Id").getAsInt() == 6650)
                    interruptedPosted = true;
                else if (value.toString().contains("Einsatz fortgesetzt"))
                    continuation = value;
            }
        }
        assertTrue("the interrupted visit is posted", interruptedPosted);
        assertNotNull("the continuation is posted", continuation);
        assertEquals(EinsatzStatus.GEPLANT.Id, continuation.get("Status").getAsInt());
        assertTrue(continuation.toString(), continuation.toString().contains("301"));
    }
}
