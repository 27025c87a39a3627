package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;
import unnamed.MedicationOrderMenu;
import unnamed.SyncType;

/**
 * A stop dated before the prescription's start (01.12.2026) is refused: MedikamentAktionEdit
 * names the start at its date field, stays open, and the line stays running and unsent.
 */
public class MedikamentAktionEditRefusedTest extends KlientMedikamenteTestBase {
    @Test
    public void aStopBeforeTheStartIsRefused() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        MedikamentAktionEdit edit = openEdit(plan, R.id.medikamente_liste_context_menu_beenden, MedikamentAktionEdit.class);

        MyDateTime beforeStart = new MyDateTime(edit.medikamentVerordnung.AbDatum);
        beforeStart.addDays(-3);
        edit.datePicker.setDate(beforeStart);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the screen stays open", edit.isFinishing());
        String error = String.valueOf(edit.datePicker.errorText);
        assertTrue(error, error.contains("01.12.2026"));
        assertFalse("still running", MedicationOrderMenu.isStopped(AppServices.valueFilter.findById(shownVerordnungen(plan).get(0).externalId)));
        assertTrue("nothing to send", AppServices.leistungFilter.findByType(SyncType.MedikamentVerordnungenAktion).isEmpty());
    }
}
