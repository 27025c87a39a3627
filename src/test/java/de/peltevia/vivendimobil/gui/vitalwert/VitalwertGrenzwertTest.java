package de.peltevia.vivendimobil.gui.vitalwert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Vitalwert;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * A blood pressure in the warning range of the master data (systole above its WarnMax 160 mmHg)
 * is saved once the user confirms the warning, flagged as forced (Kennz 4), and listed.
 */
public class VitalwertGrenzwertTest extends VitalwerteTestBase {
    @Test
    public void aSystoleInTheWarningRangeIsSavedAfterConfirmation() throws Exception {
        syncAndLogIn();
        KlientVitalwerte list = openVitalwerte(101);
        VitalwertEdit edit = openNewVitalwert(list);

        enterAndApply(edit, "170", "90");
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the warning asks", warning.isShowing());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(Arrays.asList("170/90", "130/80"), shownValues(list));
        ObjectDB saved = list.getAllItems().get(0);
        assertEquals(4, ((Vitalwert) saved).Kennz);
    }
}
