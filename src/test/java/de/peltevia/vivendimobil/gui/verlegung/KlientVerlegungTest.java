package de.peltevia.vivendimobil.gui.verlegung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import backend.MobilBackend;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A transfer to hospital recorded on VerlegungEdit, opened by the list's "add" from the client
 * dashboard's card "Verlegung": the status is chosen in the screen's chooser, the place typed in;
 * the list shows it and the post sync sends it to POST KlientVerlegung; after the next sync it is
 * still listed; held and deleted, its deletion is queued, posted with the next post sync (ModFlag 3), and after the
 * next sync the transfer is gone. It is held while the list's own sync (its refresh) waits for its answer, which
 * brings another device's later transfer too: the answer's reload keeps the held transfer selected, and the
 * selection mode's delete removes it (the other device's stays). With more transfers than the screen shows, the
 * rows scrolled in mark the current period of their own transfer.
 */
public class KlientVerlegungTest extends CareDocTestBase {
    @Test
    public void aRecordedTransferIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientVerlegung list = openFromClientDashboard(101, R.id.klient_stammdaten_verlegung, KlientVerlegung.class);
        pressAdd(list);
        VerlegungEdit edit = startedForResult(list, VerlegungEdit.class);

        // the status chooser (ChooseList) offers the care statuses flagged for transfers (seed 258)
        choose(edit, edit.statusSpinner, "Krankenhaus");
        edit.aufenthaltsortView.setText("Klinikum Nord");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.verlegungAdapter).size());
        assertEquals("Klinikum Nord", ((Verlegung) shownRows(list.verlegungAdapter).get(0)).Ort);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.KlientVerlegung);
        assertNull(listener.error);
        JsonObject value = postedValue("KlientVerlegung");
        assertEquals(101, value.get("KlientId").getAsInt());
        assertEquals(258, value.get("PflegeStatus").getAsInt());
        assertEquals("Klinikum Nord", value.get("Ort").getAsString());

        // the next sync loads what the server keeps: the transfer is still listed
        syncAgain();
        list = openFromClientDashboard(101, R.id.klient_stammdaten_verlegung, KlientVerlegung.class);
        // the list opened starts its own sync: read when it has ended
        KlientVerlegung shownList = list;
        runUntil("the list's first sync ended", () -> !shownList.isAnyRefreshing());
        assertEquals(1, shownRows(list.verlegungAdapter).size());
        assertEquals("Klinikum Nord", ((Verlegung) shownRows(list.verlegungAdapter).get(0)).Ort);

        // the transfer, now the server's, held (down, the long-press timeout passes, up) while the list's own sync,
        // started by its refresh, waits for its answer (a slow network: the io thread is busy): the selection mode starts
        Verlegung shown = (Verlegung) shownRows(list.verlegungAdapter).get(0);
        CountDownLatch network = new CountDownLatch(1);
        Schedulers.io().scheduleDirect(() -> {
            try {
                network.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        list.getSwipeLayout().setRefreshing(true);
        list.onRefresh();
        assertTrue("the list's sync runs", list.isAnyRefreshing());
        AbsListView rows = list.getListView();
        View held = row(rows, 0);
        float x = held.getLeft() + held.getWidth() / 2f, y = held.getTop() + held.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        String title = "1 " + list.getString(R.string.liste_delete_selected);
        assertEquals(title, String.valueOf(list.actionMode.getTitle()));

        // another device recorded a transfer planned for next week meanwhile (the stand-in holds it): the answer
        // arrives with both and reloads the list, the later one first; the held transfer, now the second row, stays
        // selected, and the mode's delete asks about it, confirmed
        JsonObject other = postedValue("KlientVerlegung").deepCopy();
        other.addProperty("Id", 12790);
        other.addProperty("Ort", "Klinikum Süd");
        other.addProperty("AbDatum", LocalDate.now().plusDays(7) + "T10:00:00");
        other.addProperty("BisDatum", LocalDate.now().plusDays(9) + "T12:00:00");
        Field answers = MobilBackend.class.getDeclaredField("answers");
        answers.setAccessible(true);
        synchronized (backend) {
            ((JsonObject) answers.get(backend)).getAsJsonObject("verlegung").getAsJsonArray("VerlegungenNeu").add(other);
        }
        network.countDown();
        runUntil("the list's sync ended", () -> !shownList.isAnyRefreshing());
        assertEquals(2, shownRows(list.verlegungAdapter).size());
        assertEquals("Klinikum Nord", ((Verlegung) shownRows(list.verlegungAdapter).get(1)).Ort);
        assertEquals(title, String.valueOf(list.actionMode.getTitle()));
        list.actionMode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list.getString(R.string.liste_delete_msg).replace("%1$s", "1"), dialogMessage());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // its deletion is queued
        assertEquals(3, AppServices.leistungFilter.findByTypeAndKey(SyncType.KlientVerlegung, shown.externalId).ExportModState);

        // the list's reload loads the server's transfers meanwhile; the next post sync sends the deletion, and after
        // the next sync the transfer is gone
        awaitBackgroundIdle();
        assertNull(ExportQueueTestBase.post(SyncType.KlientVerlegung).error);
        JsonArray posts = backend.getPosted("KlientVerlegung");
        assertEquals(2, posts.size());
        JsonObject deletion = posts.get(1).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(3, deletion.get("ModFlag").getAsInt());
        assertEquals("Klinikum Nord", deletion.get("Ort").getAsString());
        syncAgain();
        KlientVerlegung reopened = openFromClientDashboard(101, R.id.klient_stammdaten_verlegung, KlientVerlegung.class);
        runUntil("the reopened list's sync ended", () -> !reopened.isAnyRefreshing());
        assertEquals(1, shownRows(reopened.verlegungAdapter).size());
        assertEquals("Klinikum Süd", ((Verlegung) shownRows(reopened.verlegungAdapter).get(0)).Ort);

        // ten more transfers with the same status, five of them in their period now and five next month, more than
        // the screen shows: the list, scrolled down to its end by a finger, marks the current period (red: a hospital
        // stay is an absence) on the rows of the current transfers alone (a row that showed a later one shows a current
        // one now)
        for (int n = 0; n < 10; n++) {
            JsonObject more = other.deepCopy();
            more.addProperty("Id", 12800 + n);
            more.addProperty("Ort", "Station " + n);
            more.addProperty("AbDatum", LocalDate.now().plusDays(n % 2 == 0 ? -1 - n : 30 + n) + "T10:00:00");
            more.addProperty("BisDatum", LocalDate.now().plusDays(n % 2 == 0 ? 1 + n : 32 + n) + "T12:00:00");
            synchronized (backend) {
                ((JsonObject) answers.get(backend)).getAsJsonObject("verlegung").getAsJsonArray("VerlegungenNeu").add(more);
            }
        }
        syncAgain();
        KlientVerlegung longList = openFromClientDashboard(101, R.id.klient_stammdaten_verlegung, KlientVerlegung.class);
        runUntil("the long list's sync ended", () -> !longList.isAnyRefreshing());
        assertEquals(11, shownRows(longList.verlegungAdapter).size());
        AbsListView longRows = longList.getListView();
        int currentRows = 0;
        for (int drag = 0; drag < 20 && (drag == 0 || longRows.getLastVisiblePosition() < 10); drag++) {
            if (drag > 0) {
                float middle = longRows.getWidth() / 2f;
                long start = SystemClock.uptimeMillis();
                longRows.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, middle, longRows.getHeight() - 10, 0));
                for (int step = 1; step <= 10; step++)
                    longRows.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE, middle, longRows.getHeight() - 10 - step * (longRows.getHeight() - 20) / 10f, 0));
                longRows.dispatchTouchEvent(MotionEvent.obtain(start, start + 1000, MotionEvent.ACTION_UP, middle, 10, 0));
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (int i = 0; i < longRows.getChildCount(); i++) {
                Verlegung transfer = (Verlegung) longRows.getItemAtPosition(longRows.getFirstVisiblePosition() + i);
                boolean current = transfer.includesDateTime(MyDateTime.getCurrentDateTime());
                int marker = ((ColorDrawable) longRows.getChildAt(i).findViewById(R.id.current).getBackground()).getColor();
                assertEquals(transfer.Ort, current ? longList.getColor(R.color.material_Red) : Color.TRANSPARENT, marker);
                if (current) currentRows++;
            }
        }
        assertEquals(10, longRows.getLastVisiblePosition());
        assertTrue("current rows were shown", currentRows > 0);
    }
}
