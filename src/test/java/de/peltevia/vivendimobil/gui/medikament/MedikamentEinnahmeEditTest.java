package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungAenderung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ExportQueueTestBase;
import unnamed.MedikamentZeitplanFragment;
import unnamed.SyncType;

/**
 * The plan's "change dosage" on the as-needed prescription: its dosage schedule becomes daily with
 * one intake in the morning (MedikamentEinnahmeEdit, the schedule's "add"); MedikamentEdit saves
 * the new dosage as a successor and the change goes to POST MedikamentVerordnungenAktion. After the next sync
 * the actions are offered on the newest line of the history only.
 */
public class MedikamentEinnahmeEditTest extends KlientMedikamenteTestBase {
    @Test
    public void aNewMorningIntakeIsPostedAsDosageChange() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        MedikamentEdit edit = openEdit(plan, R.id.medikamente_liste_context_menu_change_dosierung, MedikamentEdit.class);

        MedikamentZeitplanFragment zeitplan = (MedikamentZeitplanFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdDosierung, MedikamentZeitplanFragment.class);
        zeitplan.onUpdate(25, 0, null);
        ShadowActivity.IntentForResult schedule = shadowOf(edit).getNextStartedActivityForResult();
        MedikamentEditDosierplan dosierplan = startedForResult(schedule, MedikamentEditDosierplan.class);
        choose(dosierplan, dosierplan.periodeSpinner, "Täglich");
        // Täglich shows the list's quantity; the daily-periodic block, with its start, is hidden
        sized(dosierplan.listeMengePicker);
        assertFalse("the daily-periodic start shows for Täglich", dosierplan.taeglichBeginnPicker.isShown());

        pressAdd(dosierplan);
        ShadowActivity.IntentForResult add = shadowOf(dosierplan).getNextStartedActivityForResult();
        MedikamentEinnahmeEdit intake = startedForResult(add, MedikamentEinnahmeEdit.class);
        ListView ranges = intake.rangeList;
        shadowOf(ranges).populateItems();
        ranges.performItemClick(ranges.getChildAt(0), 0, ranges.getItemIdAtPosition(0));
        intake.amountPicker.setValue(1.0);
        returnResult(dosierplan, add, intake);
        returnResult(edit, schedule, dosierplan);

        apply(plan, edit);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.MedikamentVerordnungenAktion);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("MedikamentVerordnungenAktion");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertTrue(value.toString(), value.toString().contains(String.valueOf(MedikamentVerordnungAenderung.NeueDosierung.Id)));

        // the next sync: both lines of the history are listed; the ended line shows no menu, the new line's menu
        // offers the actions (as it starts today, its dosage is edited in place)
        plan = syncAgainAndOpen(101);
        assertEquals(2, shownVerordnungen(plan).size());
        int newLine = rowOf(plan, shownVerordnungen(plan).stream().filter(m -> m.getExtId() != 8101).findFirst().get().getExtId());
        assertFalse("the ended line offers no action", menuButton(plan, rowOf(plan, 8101)).isShown());
        java.util.List<Integer> offered = rowMenuItems(plan, newLine);
        assertTrue(offered.toString(), offered.contains(R.id.medikamente_liste_context_menu_bearbeiten)
                && offered.contains(R.id.medikamente_liste_context_menu_pausieren));
    }
}
