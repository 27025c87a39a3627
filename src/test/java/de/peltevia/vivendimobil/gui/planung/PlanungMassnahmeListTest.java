package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppServices;
import unnamed.ExportDataDao;
import unnamed.ExportQueueTestBase;
import unnamed.PeriodItem;
import unnamed.SyncType;

/**
 * The client dashboard's card "Maßnahmenplan" lists Albers' planned measure "Blutzucker messen"
 * (seed 6270, released in Albers' care plan 6280) above "Insulin spritzen" (6272), both at 07:30 in the period
 * "Tag"; the toolbar's sort entry starts the sort mode, whose "Nach unten" moves the measure tapped below the other
 * one; leaving the mode, the post sends the order (POST EasyplanSort), and after the next sync the plan shows it so.
 * Tapped, the measure opens on PlanungMassnahmeEdit, its
 * description is changed and its schedule made daily in the periods "Morgens" and "Abends", and it is
 * saved (as the released measure's successor); the plan lists the changed measure under both periods,
 * reopened it shows both ticked, and the post sync sends it (POST Easyplan) and empties the outbox; after
 * the next sync the plan lists the same rows; the row menu's "Beobachten" posts the measure watched (POST
 * EasyplanBeobachten), and after the next sync the plan lists it watched.
 */
public class PlanungMassnahmeListTest extends CareDocTestBase {
    @Test
    public void aPlannedMeasureIsChangedSavedAndPosted() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        // the toolbar's sort entry: the measure tapped goes below the other one of its period ("Nach unten"); leaving the
        // mode posts the order (POST EasyplanSort), and the next sync loads it so
        assertEquals("[Tag: bei Unterzucker-Zeichen, Tag: nach dem Blutzucker]", shownMeasures(list).toString());
        shadowOf(list).clickMenuItem(R.id.klient_massnahme_sort);
        tapRow(list.getListView(), measurePosition(list));
        assertEquals("Nach unten", String.valueOf(list.actionMode.getMenu().findItem(R.id.massnahmen_list_down).getTitle()));
        list.actionMode.getMenu().performIdentifierAction(R.id.massnahmen_list_down, 0);
        tap(list.findViewById(androidx.appcompat.R.id.action_mode_close_button));
        assertNull("the sort mode ended", list.actionMode);
        assertNull(ExportQueueTestBase.post(SyncType.EasyplanSort).error);
        JsonArray order = backend.getPosted("EasyplanSort");
        assertEquals(order.toString(), 1, order.size());
        assertTrue(order.toString(), order.toString().contains("\"Reihenfolge\":1,\"Zeitraum\":4,\"IndexParam\":6270"));
        syncAgain();
        list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        assertEquals("[Tag: nach dem Blutzucker, Tag: bei Unterzucker-Zeichen]", shownMeasures(list).toString());
        int position = measurePosition(list);

        list.openListItem(position);
        PlanungMassnahmeEdit edit = startedForResult(list, PlanungMassnahmeEdit.class);
        edit.initFragments();
        edit.beschreibungFragment.bemerkungView.setText("bei Unterzucker-Zeichen und nach dem Sport");
        choose(edit, edit.zeitplanFragment.periodeSpinner, "Täglich");
        tickedPeriods(edit.zeitplanFragment, "Morgens", "Abends");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        returnTo(list, edit);

        List<String> periods = new ArrayList<>();
        int changed = -1;
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem item = (PeriodItem) list.adapter.getItem(i);
            if (item.entryType != 1 || !"bei Unterzucker-Zeichen und nach dem Sport".equals(
                    AppServices.massnahmeCache.loadMassnahme(item.specialId).Beschreibung)) continue;
            periods.add(item.label);
            changed = i;
        }
        assertEquals("the changed measure is listed under its periods", "[Morgens, Abends]", periods.toString());
        List<String> rows = shownMeasures(list);

        list.openListItem(changed);
        PlanungMassnahmeEdit reopened = startedForResult(list, PlanungMassnahmeEdit.class);
        reopened.initFragments();
        assertEquals("[Morgens, Abends]", tickedPeriods(reopened.zeitplanFragment).toString());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Easyplan);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Easyplan");
        assertTrue("Easyplan posted", posted.size() > 0);
        assertTrue(posted.toString(), posted.toString().contains("nach dem Sport") && posted.toString().contains("\"Periods\":10"));
        assertFalse("the post left the outbox", ExportDataDao.hasRecordsOfType(SyncType.Easyplan));

        // the next sync loads the plan the server keeps: the changed measure under its periods, not the one it replaced
        syncAgain();
        list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        assertEquals(rows, shownMeasures(list));

        // its row menu's "Beobachten": the post sends the measure watched (POST EasyplanBeobachten); the next sync loads it so
        chooseRowMenuItem(list.adapter.getView(measurePosition(list), null, list.getListView()).findViewById(R.id.detail),
                R.id.massnahmen_liste_context_menu_beobachten);
        assertNull(ExportQueueTestBase.post(SyncType.EasyplanBeobachten).error);
        JsonArray watched = backend.getPosted("EasyplanBeobachten");
        assertEquals(watched.toString(), 1, watched.size());
        String measure = watched.get(0).getAsJsonObject().getAsJsonArray("Values").toString();
        assertTrue(measure, measure.contains("nach dem Sport") && measure.contains("\"IsBeobachten\":true"));
        syncAgain();
        list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        assertEquals(rows, shownMeasures(list));
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem item = (PeriodItem) list.adapter.getItem(i);
            if (isMeasure(item)) assertTrue("shown watched after the sync: " + item.label, item.watch);
        }
    }

    /** The measures' rows of the plan: each one's period and description. */
    static List<String> shownMeasures(PlanungMassnahmeList list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem item = (PeriodItem) list.adapter.getItem(i);
            if (item.entryType == 1) rows.add(item.label + ": " + AppServices.massnahmeCache.loadMassnahme(item.specialId).Beschreibung);
        }
        return rows;
    }

    /** The periods the schedule tab's rows (as its list draws them) show ticked, after tapping the rows of those named. */
    static List<String> tickedPeriods(PlanungMassnahmeEditZeitplan zeitplan, String... tap) {
        ListView rows = zeitplan.zeitraeumeList;
        List<String> ticked = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            String name = ((TextView) row.findViewById(R.id.text1)).getText().toString();
            if (Arrays.asList(tap).contains(name)) rows.performItemClick(row, i, rows.getItemIdAtPosition(i));
            if (((MyCheckBox) row.findViewById(R.id.checkbox)).getChecked()) ticked.add(name);
        }
        return ticked;
    }

    /** The first row of Albers' measure "Blutzucker messen" (6270 or its successor). */
    static int measurePosition(PlanungMassnahmeList list) {
        for (int i = 0; i < list.adapter.getCount(); i++) {
            if (isMeasure((PeriodItem) list.adapter.getItem(i))) return i;
        }
        return -1;
    }

    /** Whether the row is one of the measure "Blutzucker messen". */
    static boolean isMeasure(PeriodItem row) {
        return row.entryType == 1 && "Blutzucker messen".equals(row.text);
    }
}
