package de.peltevia.vivendimobil.gui.diagnosen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.klient.KlientAkteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * A new diagnosis of the ICD catalogue saved without its code (card "Diagnosen", its add) is
 * refused: the code field names the missing code and the edit screen stays open.
 */
public class KlientDiagnosenEditRefusedTest extends KlientAkteTestBase {

    @Test
    public void aCatalogueDiagnosisWithoutCodeIsRefused() throws Exception {
        KlientDashboard dashboard = albersDashboard();
        KlientDiagnosen list = openCard(dashboard, R.id.klient_stammdaten_diagnosen, KlientDiagnosen.class);
        pressAdd(list);
        KlientDiagnosenEdit edit = openStarted(list, KlientDiagnosenEdit.class);

        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the edit screen stays open", edit.isFinishing());
        assertEquals(edit.getString(R.string.diagnosen_code_empty), edit.diagnosenPanel.codePicker.errorText);
    }
}
