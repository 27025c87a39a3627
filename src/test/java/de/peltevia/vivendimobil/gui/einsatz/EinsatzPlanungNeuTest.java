package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.EinsatzPlanungListe;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.EinsatzPlanungViewHolder;
import unnamed.ExportQueueTestBase;
import unnamed.ListItemViewHolder;
import unnamed.SyncType;
import unnamed.TourSchedule;

/**
 * A visit planned on the board: the dashboard's "Einsatzplanung" opens the planning board, whose add
 * button, item "Einsatz", chooses Albers and opens the new visit in EinsatzEdit (planning mode);
 * it is put on Tour Nord, saved, shown in the tour's column and posted (POST Einsatz). The next-day arrow
 * shows the next day's visit (6650) in the tour's column.
 */
public class EinsatzPlanungNeuTest extends EinsatzTestBase {
    @Test
    public void aVisitIsPlannedOnTheBoard() throws Exception {
        syncAndLogin();
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pressDashboardEntry(main, R.id.mainfrm_action_einsatzplanung);
        EinsatzPlanungListe planung = openStarted(main, EinsatzPlanungListe.class);
        runUntil("the board fetched its day", () -> !planung.isAnyRefreshing());
        int visits = tourNord(planung).einsatzList.size();
        // Tour Nord's column, swiped to, shows its visits below its header
        assertFirstVisitShown(planung);
        pressAdd(planung);
        pressAddItem(planung, R.id.einsatz_liste_menu_einsatz);
        KlientTestBase.chooseClient(planung, "Albers");

        EinsatzEdit edit = openStarted(planung, EinsatzEdit.class);
        Intent editIntent = lastStarted;
        choose(edit, edit.tourSpinner, "Tour Nord");
        press(edit, R.id.bottombar_button_right);
        handBack(planung, editIntent, edit);
        assertEquals("the new visit is in Tour Nord's column", visits + 1, tourNord(planung).einsatzList.size());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(101, value.get("iPatient").getAsInt());
        assertEquals(11, value.get("iTour").getAsInt());

        // the filter bar's next-day arrow: Tour Nord's column shows the next day's visit
        sized(planung.findViewById(R.id.filter_next_date)).performClick();
        runUntil("the board shows the next day", () -> !planung.isAnyRefreshing());
        assertEquals(1, tourNord(planung).einsatzList.size());
        assertEquals(Integer.valueOf(6650), ((de.peltevia.vivendimobil.data.classes.Einsatz) tourNord(planung).einsatzList.get(0)).getExtId());
        assertFirstVisitShown(planung);
    }

    private static void assertFirstVisitShown(EinsatzPlanungListe planung) {
        int column = planung.columns.indexOf(tourNord(planung));
        planung.einsatzplanView.scrollToPosition(column);
        idle();
        EinsatzPlanungViewHolder tour = (EinsatzPlanungViewHolder) planung.einsatzplanView.findViewHolderForAdapterPosition(column);
        ListItemViewHolder visit = (ListItemViewHolder) tour.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull("the column lays out its first visit", visit);
        assertEquals(((de.peltevia.vivendimobil.data.classes.Einsatz) tourNord(planung).einsatzList.get(0)).SortText, sized(visit.titleView).getText().toString());
    }

    private static TourSchedule tourNord(EinsatzPlanungListe planung) {
        for (TourSchedule column : planung.columns) {
            if (column.tourId == 11) return column;
        }
        throw new AssertionError("no column of Tour Nord");
    }
}
