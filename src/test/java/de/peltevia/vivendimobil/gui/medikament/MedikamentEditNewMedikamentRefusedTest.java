package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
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
        MedikamentEdit edit = newLine(plan, "Novaminsulfon", true);

        asNeeded(edit, false);
        reasonAndIndication(edit, "Schmerzen", "bei Schmerzen über 5 (NRS)");
        apply(plan, edit);

        assertEquals(edit.getString(R.string.medikament_edit_new_medikament_error),
                String.valueOf(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        assertEquals(1, shownVerordnungen(plan).size());
        assertTrue("nothing to send", AppServices.leistungFilter.findByType(SyncType.MedikamentVerordnungen).isEmpty());
    }
}
