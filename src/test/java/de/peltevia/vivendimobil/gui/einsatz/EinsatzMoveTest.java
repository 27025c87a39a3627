package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A visit of the day is moved to tomorrow through the list's selection mode (its row held) and "Verschieben": it
 * keeps its time of day and tour, leaves today's list and is posted (POST Einsatz) with its new day; its move screen
 * shows no report fields. The filter
 * bar's arrows forward and back show each day's visits once, with their own ids, also after a day asked of the server.
 */
public class EinsatzMoveTest extends EinsatzTestBase {
    @Test
    public void aVisitIsMovedToTomorrow() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        Einsatz first = (Einsatz) liste.getItemListView().getItemAtPosition(0);
        // the home visit's row (no menu button) held starts the selection mode; its "Verschieben" opens the move screen
        assertFalse(first.isStationaerEinsatz());
        AbsListView rows = liste.getItemListView();
        rows.getOnItemLongClickListener().onItemLongClick(rows, row(rows, 0), 0, rows.getItemIdAtPosition(0));
        liste.actionMode.getMenu().performIdentifierAction(R.id.einsatz_liste_menu_move, 0);
        EinsatzMove move = openStarted(liste, EinsatzMove.class);
        assertEquals(java.util.Arrays.asList(first.externalId), lastStarted.getIntegerArrayListExtra("IN_PARAM_SELECTED_EINSAETZE"));
        assertNull("the selection mode ended", liste.actionMode);
        assertEquals(1, move.selectedEinsaetze.size());
        // a home visit's move asks no report: its categories, Schichtübergabe and Notfallblatt switches and remark don't show
        for (int id : new int[]{R.id.bericht_edit_container_kategorien, R.id.bericht_edit_check_schicht,
                R.id.bericht_edit_check_notfall, R.id.bericht_edit_entry})
            assertFalse(move.getResources().getResourceEntryName(id), move.findViewById(id).isShown());
        MyDateTime tomorrow = MyDateTime.getCurrentDateTime();
        tomorrow.addDays(1);
        move.datePicker.setDate(tomorrow);
        press(move, R.id.bottombar_button_right);
        assertTrue(move.isFinishing());

        Einsatz stored = AppServices.kostentraegerFilter.findByExtId(first.externalId);
        assertEquals(tomorrow.Day, stored.Datum.Day);
        assertEquals(8, stored.AbDatum.Hour);
        assertEquals(11, stored.TourId);
        handBack(liste, lastStarted, move);
        assertEquals(1, liste.adapter.getCount());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(9001, value.get("Id").getAsInt());
        assertTrue(value.get("AbDatum").getAsString(), value.get("AbDatum").getAsString().startsWith(LocalDate.now().plusDays(1) + "T08:00"));

        // the filter bar's next-day arrow shows tomorrow's visits, each once: the seed's Claasen (103) at 10:00, not today's 9002
        sized(liste.findViewById(R.id.filter_next_date)).performClick();
        awaitBackgroundIdle();
        Einsatz seeded = onceEach(liste, tomorrow, 6650);
        assertNotNull("tomorrow's seeded visit is listed", seeded);
        assertEquals(10, seeded.AbDatum.Hour);

        // the next day, empty on the device, is asked of the server; back on tomorrow its visits stand once each,
        // with their own ids (the answer of that day held no other day's visits, so none was stored twice)
        sized(liste.findViewById(R.id.filter_next_date)).performClick();
        awaitBackgroundIdle();
        MyDateTime afterTomorrow = MyDateTime.getCurrentDateTime();
        afterTomorrow.addDays(2);
        onceEach(liste, afterTomorrow, 0);
        sized(liste.findViewById(R.id.filter_prev_date)).performClick();
        awaitBackgroundIdle();
        assertEquals(10, onceEach(liste, tomorrow, 6650).AbDatum.Hour);
    }

    /** Asserts the list's rows are visits of day, each listed once with its own (server) id; the row of visit id. */
    static Einsatz onceEach(EinsatzListe liste, MyDateTime day, int id) {
        assertTrue(liste.dateFilter.getDate().equalsDate(day));
        Set<Integer> listed = new HashSet<>();
        Einsatz found = null;
        for (int i = 0; i < liste.adapter.getCount(); i++) {
            Einsatz row = (Einsatz) liste.getItemListView().getItemAtPosition(i);
            assertTrue("a visit of the day: " + row.getExtId(), row.Datum.equalsDate(day));
            assertTrue("once, with its own id: " + row.getExtId(), row.getExtId() > 0 && listed.add(row.getExtId()));
            if (row.getExtId() == id) found = row;
        }
        return found;
    }
}
