package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.PeriodItem;
import unnamed.SyncType;

/**
 * Claasen's plan (the client dashboard's card "Maßnahmenplan") groups her two morning medications
 * (seed 6653 Metformin and 6654 Ibuprofen at 08:00, prescription 6652) into one row; tapped, the row
 * opens PlanungMassnahmeMedikamentList with both; the row's action "beobachten" marks Metformin as
 * watched, the list shows it so, and the post sync sends the change (POST MedikamentVerordnungenAktion);
 * with Ibuprofen's end date two weeks ahead, the row still opens both.
 */
public class PlanungMassnahmeMedikamentListTest extends CareDocTestBase {
    @Test
    public void aGroupedMedicationIsWatchedAndPosted() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList plan = openFromClientDashboard(103, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        int position = -1;
        for (int i = 0; i < plan.adapter.getCount(); i++) {
            PeriodItem item = (PeriodItem) plan.adapter.getItem(i);
            if (item.entryType == 4 && item.hasMultipleItems()) position = i;
        }
        assertTrue("the two morning medications share one row", position >= 0);

        plan.openListItem(position);
        PlanungMassnahmeMedikamentList list = startedForResult(plan, PlanungMassnahmeMedikamentList.class);
        List<String> shown = new ArrayList<>();
        PeriodItem metformin = null;
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem item = (PeriodItem) list.adapter.getItem(i);
            if (item.entryType != 4) continue;
            shown.add(item.text);
            if (item.text.startsWith("Metformin")) metformin = item;
        }
        assertEquals(shown.toString(), 2, shown.size());
        assertTrue(shown.toString(), metformin != null && shown.get(0).startsWith("Ibuprofen") != shown.get(1).startsWith("Ibuprofen"));

        list.onContextAction(R.id.massnahmen_liste_context_menu_beobachten, metformin);
        boolean watchedShown = false;
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem item = (PeriodItem) list.adapter.getItem(i);
            if (item.entryType == 4 && item.text.startsWith("Metformin")) watchedShown = item.watch;
        }
        assertTrue("the list shows Metformin watched", watchedShown);
        assertTrue("stored", ((MedikamentVerordnung) AppServices.valueFilter.findByExtId(metformin.specialId)).Beobachten);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.MedikamentVerordnungenAktion);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("MedikamentVerordnungenAktion");
        assertEquals(1, posted.size());
        String value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).toString();
        assertTrue(value, value.contains("\"Id\":6653") && value.contains("\"IsBeobachten\":true"));

        // Ibuprofen's prescription now ends in two weeks: the row opened again still lists both
        PeriodItem ibuprofen = null;
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem item = (PeriodItem) list.adapter.getItem(i);
            if (item.entryType == 4 && item.text.startsWith("Ibuprofen")) ibuprofen = item;
        }
        MedikamentVerordnung ending = (MedikamentVerordnung) AppServices.valueFilter.findByExtId(ibuprofen.specialId);
        ending.BisDatum = new MyDateTime(MyDateTime.getCurrentDateTime()).addDays(14);
        AppServices.valueFilter.updateLocal(ending);
        plan.openListItem(position);
        PlanungMassnahmeMedikamentList again = startedForResult(plan, PlanungMassnahmeMedikamentList.class);
        shown.clear();
        for (int i = 0; i < again.adapter.getCount(); i++) {
            PeriodItem item = (PeriodItem) again.adapter.getItem(i);
            if (item.entryType == 4) shown.add(item.text);
        }
        assertEquals("a prescription with an end date ahead is listed: " + shown, 2, shown.size());
    }
}
