package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ExportQueueTestBase;
import unnamed.MedikamentEditAnwendungFragment;
import unnamed.MedikamentVerordnungEditFragment;
import unnamed.MedikamentZeitplanFragment;
import unnamed.SyncType;

/**
 * The plan's "add manually" opens a new prescription line on MedikamentEdit: the medication is
 * chosen in MedikamentSearch (which the screen opens first), the dosage schedule
 * (MedikamentEditDosierplan, from the tab "Dosierung") gets 2 tablets as needed and the tab
 * "verordnet" a reason; the line is saved, shown in the plan and sent to POST MedikamentVerordnungen.
 */
public class MedikamentEditTest extends KlientMedikamenteTestBase {
    @Test
    public void aNewPrescriptionLineIsSavedAndPosted() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        plan.handleMenuItem(R.id.medikamente_add_manuell);
        MedikamentEdit edit = started(plan, MedikamentEdit.class);

        ShadowActivity.IntentForResult search = shadowOf(edit).getNextStartedActivityForResult();
        MedikamentSearch medikamentSearch = startedForResult(search, MedikamentSearch.class);
        medikamentSearch.searchField.setText("Ibuprofen");
        medikamentSearch.startSearch();
        medikamentSearch.onSingleItemClick(null, 0, 0);
        returnResult(edit, search, medikamentSearch);

        MedikamentZeitplanFragment zeitplan = (MedikamentZeitplanFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdDosierung, MedikamentZeitplanFragment.class);
        zeitplan.onUpdate(25, 0, null);
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        MedikamentEditDosierplan dosierplan = startedForResult(opened, MedikamentEditDosierplan.class);
        // the period chooser (ChooseList under the spinner's data type 2001) returns "as needed"
        dosierplan.handleActivityResult(2001, Activity.RESULT_OK, new android.content.Intent()
                .putExtra("OUT_SELECTED_ELEMENT_INT", 3).putExtra("OUT_SELECTED_ELEMENT_TEXT", "nach Bedarf"));
        dosierplan.bedarfMengePicker.setValue(2.0);
        dosierplan.bedarfMenge24Picker.setValue(6.0);
        returnResult(edit, opened, dosierplan);

        MedikamentVerordnungEditFragment verordnet = (MedikamentVerordnungEditFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdVerordnet, MedikamentVerordnungEditFragment.class);
        verordnet.grundView.setText("Rückenschmerzen");
        // an as-needed line names its indication (tab "Behandlung")
        ((MedikamentEditAnwendungFragment) edit.pagerAdapter.getFragmentAs(edit.tabIdBehandlung, MedikamentEditAnwendungFragment.class))
                .indikationView.setText("bei Schmerzen über 5 (NRS)");
        apply(plan, edit);

        assertEquals(2, shownVerordnungen(plan).size());
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.MedikamentVerordnungen);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("MedikamentVerordnungen");
        assertEquals(1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("Rückenschmerzen"));
    }
}
