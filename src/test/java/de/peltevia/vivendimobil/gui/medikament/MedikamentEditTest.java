package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * The plan's "add manually" opens a new prescription line on MedikamentEdit: the medication is
 * chosen in MedikamentSearch (which the screen opens first), the dosage schedule
 * (MedikamentEditDosierplan, from the tab "Dosierung") is as needed, the tab "verordnet" gets a
 * reason, the tab "Behandlung" the indication an as-needed line names and the tab "Logistik" its
 * placement (not set, then set separately: only the last stays); the line is saved,
 * shown in the plan and sent to POST MedikamentVerordnungen.
 */
public class MedikamentEditTest extends KlientMedikamenteTestBase {
    @Test
    public void aNewPrescriptionLineIsSavedAndPosted() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        MedikamentEdit edit = newLine(plan, "Ibuprofen", false);
        sized(edit.findViewById(R.id.medikament_edit_medikament_isam));
        unnamed.MedikamentVerordnungEditFragment verordnung = (unnamed.MedikamentVerordnungEditFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdVerordnet, unnamed.MedikamentVerordnungEditFragment.class);
        pressTab(verordnung);
        sized(verordnung.grundView);
        asNeeded(edit, false);
        reasonAndIndication(edit, "Rückenschmerzen", "bei Schmerzen über 5 (NRS)");
        // tab "Logistik": the line is first marked not set, then set separately, which it keeps
        unnamed.MedikamentEditLogistikFragment logistik = (unnamed.MedikamentEditLogistikFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdApotheke, unnamed.MedikamentEditLogistikFragment.class);
        pressTab(logistik);
        choose(edit, logistik.stellweiseSpinner, "Nicht gestellt");
        choose(edit, logistik.stellweiseSpinner, "Separat");
        assertEquals("Separat", logistik.stellweiseSpinner.editText.getText().toString());
        apply(plan, edit);

        assertEquals(2, shownVerordnungen(plan).size());
        assertEquals("set separately only", 16, shownVerordnungen(plan).stream().filter(m -> !Integer.valueOf(8101).equals(m.getExtId()))
                .findFirst().get().Attribute & (4 | 16));
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.MedikamentVerordnungen);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("MedikamentVerordnungen");
        assertEquals(1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("Rückenschmerzen"));
        assertTrue("the typed indication: " + posted, posted.toString().contains("bei Schmerzen über 5 (NRS)"));

        // the next sync loads what the server keeps: the new line is still listed, with its prescription
        plan = syncAgainAndOpen(101);
        assertEquals(2, shownVerordnungen(plan).size());
        assertEquals("Rückenschmerzen", shownVerordnungen(plan).stream().filter(m -> m.getExtId() != 8101)
                .findFirst().get().Verordnung.Grund);
    }
}
