package de.peltevia.vivendimobil.gui.vitalwert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * A blood pressure beyond the hard limits of the master data (systole above its Max 260 mmHg) is
 * refused: VitalwertEdit shows the warning with OK only, stays open and saves nothing. Its date
 * field shows its calendar icon.
 */
public class VitalwertEditTest extends VitalwerteTestBase {
    @Test
    public void aSystoleAboveTheLimitIsNotSaved() throws Exception {
        syncAndLogIn();
        KlientVitalwerte list = openVitalwerte(101);
        VitalwertEdit edit = openNewVitalwert(list);
        ImageView calendar = edit.datePicker.inputLayout.findViewById(R.id.text_input_end_icon);
        assertNotNull("the date's calendar icon", sized(calendar).getDrawable());

        enterAndApply(edit, "300", "90");

        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue("the warning is shown", warning != null && warning.isShowing());
        String message = ((TextView) warning.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("300") && message.contains("260"));
        assertFalse("the screen stays open", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(Arrays.asList("130/80"), shownValues(list));
    }
}
