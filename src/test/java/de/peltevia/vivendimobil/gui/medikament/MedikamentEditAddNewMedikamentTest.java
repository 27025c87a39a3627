package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.MedikamentEditFragment;
import unnamed.SyncType;

/**
 * A medication outside the catalogue: the new line's medication search, switched online, finds
 * Novaminsulfon in the medication database (GET isam/getmedicamentsbypnwmobile), which has no
 * server id yet (-1); the medication tab offers "Neuanlage", which opens
 * MedikamentEditAddNewMedikament, where its dosage form, the application form the dosage form
 * names and its unit are chosen (seed 12100, 13301, 12101). The tab then shows the medication's
 * details, and the line (as needed) is saved, listed and posted with the new medication (POST
 * MedikamentVerordnungen).
 */
public class MedikamentEditAddNewMedikamentTest extends KlientMedikamenteTestBase {
    @Test
    public void aNewMedicationIsCompletedAndPostedWithItsLine() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        MedikamentEdit edit = newLine(plan, "Novaminsulfon", true);

        MedikamentEditFragment medikament = (MedikamentEditFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdMain, MedikamentEditFragment.class);
        assertEquals(View.VISIBLE, medikament.addNewLayout.getVisibility());
        medikament.addNewButton.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        MedikamentEditAddNewMedikament addNew = startedForResult(opened, MedikamentEditAddNewMedikament.class);
        assertEquals("Novaminsulfon", addNew.nameView.getText());
        // dosage form and application form from their choosers (ChooseList through MedikamentChooseListener)
        for (LabelSpinner spinner : new LabelSpinner[]{addNew.darreichungSpinner, addNew.applikationSpinner}) {
            spinner.editText.performClick();
            ShadowActivity.IntentForResult chooser = shadowOf(addNew).getNextStartedActivityForResult();
            ChooseList choices = startedForResult(chooser, ChooseList.class);
            AbsListView view = choices.getItemListView();
            view.performItemClick(null, 0, view.getItemIdAtPosition(0));
            handBack(addNew, chooser.intent, choices);
        }
        // without a unit a finger on OK shows the required entries, naming the unit: the form stays open, nothing is saved
        tap(addNew.findViewById(R.id.bottombar_button_right));
        assertEquals("Bitte füllen Sie folgende Pflichtfelder aus: Einheit\n", dialogMessage());
        assertFalse("the form stays open", addNew.isFinishing());
        assertEquals(Long.valueOf(-1), AppServices.medikamentRepository.dao.findById(addNew.medikament.externalId).ext_id);
        ShadowDialog.getLatestDialog().dismiss();
        choose(addNew, addNew.einheitSpinner, "Stück");
        assertEquals("Stück", addNew.einheitSpinner.getSelectedData());
        returnResult(edit, opened, addNew);
        assertEquals(View.GONE, medikament.addNewLayout.getVisibility());
        assertEquals("Filmtablette", ((TextView) medikament.dosageFormInfo.findViewById(R.id.text)).getText().toString());

        asNeeded(edit, false);
        reasonAndIndication(edit, "Schmerzen", "bei Schmerzen über 5 (NRS)");
        apply(plan, edit);

        assertEquals(2, shownVerordnungen(plan).size());
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.MedikamentVerordnungen);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("MedikamentVerordnungen");
        assertTrue(posted.toString(), posted.toString().contains("\"Handelsname\":\"Novaminsulfon\""));
        assertTrue(posted.toString(), posted.toString().contains("\"DosageFormId\":12100"));
        assertTrue(posted.toString(), posted.toString().contains("\"ApplikationFormId\":13301"));

        // the next sync loads what the server keeps: the line is still listed with the new medication
        plan = syncAgainAndOpen(101);
        assertEquals(2, shownVerordnungen(plan).size());
        assertEquals("Novaminsulfon", shownVerordnungen(plan).stream().filter(m -> m.getExtId() != 8101)
                .findFirst().get().getKurztext());
    }
}
