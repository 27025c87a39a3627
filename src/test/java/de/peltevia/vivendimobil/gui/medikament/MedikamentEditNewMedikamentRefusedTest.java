package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
import unnamed.MedikamentEditAnwendungFragment;
import unnamed.MedikamentVerordnungEditFragment;
import unnamed.MedikamentZeitplanFragment;
import unnamed.SyncType;

/**
 * A line whose medication is still the medication database's hit (no server id, -1: its
 * "Neuanlage" not done) is not saved: MedikamentEdit says the medication could not be created, the
 * plan keeps its one line and nothing is queued for POST MedikamentVerordnungen.
 */
public class MedikamentEditNewMedikamentRefusedTest extends KlientMedikamenteTestBase {
    @Test
    public void aLineWithAnUncompletedMedicationIsNotSaved() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        plan.handleMenuItem(R.id.medikamente_add_manuell);
        MedikamentEdit edit = started(plan, MedikamentEdit.class);
        ShadowActivity.IntentForResult search = shadowOf(edit).getNextStartedActivityForResult();
        MedikamentSearch medikamentSearch = startedForResult(search, MedikamentSearch.class);
        medikamentSearch.onCreateOptionsMenu(medikamentSearch.getActionToolbar().getMenu());
        medikamentSearch.handleMenuItem(R.id.menu_item_search_online);
        medikamentSearch.searchField.setText("Novaminsulfon");
        medikamentSearch.startSearch();
        runUntil("the online search answered", () -> {
            idle();
            return medikamentSearch.getListView().getCount() > 0;
        });
        medikamentSearch.onSingleItemClick(null, 0, 0);
        returnResult(edit, search, medikamentSearch);

        MedikamentZeitplanFragment zeitplan = (MedikamentZeitplanFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdDosierung, MedikamentZeitplanFragment.class);
        zeitplan.onUpdate(25, 0, null);
        ShadowActivity.IntentForResult schedule = shadowOf(edit).getNextStartedActivityForResult();
        MedikamentEditDosierplan dosierplan = startedForResult(schedule, MedikamentEditDosierplan.class);
        dosierplan.handleActivityResult(2001, Activity.RESULT_OK, new Intent()
                .putExtra("OUT_SELECTED_ELEMENT_INT", 3).putExtra("OUT_SELECTED_ELEMENT_TEXT", "nach Bedarf"));
        dosierplan.bedarfMengePicker.setValue(1.0);
        dosierplan.bedarfMenge24Picker.setValue(4.0);
        returnResult(edit, schedule, dosierplan);
        ((MedikamentVerordnungEditFragment) edit.pagerAdapter.getFragmentAs(edit.tabIdVerordnet, MedikamentVerordnungEditFragment.class))
                .grundView.setText("Schmerzen");
        ((MedikamentEditAnwendungFragment) edit.pagerAdapter.getFragmentAs(edit.tabIdBehandlung, MedikamentEditAnwendungFragment.class))
                .indikationView.setText("bei Schmerzen über 5 (NRS)");
        apply(plan, edit);

        assertEquals(edit.getString(R.string.medikament_edit_new_medikament_error),
                String.valueOf(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        assertEquals(1, shownVerordnungen(plan).size());
        assertTrue("nothing to send", AppServices.leistungFilter.findByType(SyncType.MedikamentVerordnungen).isEmpty());
    }
}
