package de.peltevia.vivendimobil.gui.vitalwert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/**
 * A blood pressure without its diastole is refused: the diastole is a required field of
 * VitalwertEdit for blood pressure, the screen names it and stays open, nothing is saved.
 */
public class VitalwertEditPflichtfeldTest extends VitalwerteTestBase {
    @Test
    public void aBloodPressureWithoutDiastoleIsRefused() throws Exception {
        syncAndLogIn();
        KlientVitalwerte list = openVitalwerte(101);
        VitalwertEdit edit = openNewVitalwert(list);

        enterAndApply(edit, "120", "");

        String shown = dialogMessage();
        assertTrue(shown, shown.contains(edit.getString(de.peltevia.vivendimobil5.R.string.vitalwert_diastole)));
        assertFalse("the screen stays open", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(Arrays.asList("130/80"), shownValues(list));
    }
}
