package de.peltevia.vivendimobil.gui.diagnosen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.ICD;
import de.peltevia.vivendimobil.gui.ChooseICD;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.klient.KlientAkteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.SyncType;

/**
 * Diagnoses: the card "Diagnosen" lists the synced diagnosis under its type; a new one takes its
 * code and text from the ICD picker the code field's search icon opens, is listed after saving
 * and the post sync sends it to POST Diagnosen.
 */
public class KlientDiagnosenTest extends KlientAkteTestBase {

    @Test
    public void aDiagnosisChosenFromTheIcdPickerIsListedAndPosted() throws Exception {
        KlientDashboard dashboard = albersDashboard();
        KlientDiagnosen list = openCard(dashboard, R.id.klient_stammdaten_diagnosen, KlientDiagnosen.class);
        assertEquals("the type's header and the synced diagnosis", 2, list.adapter.getCount());

        pressAdd(list);
        KlientDiagnosenEdit edit = openStarted(list, KlientDiagnosenEdit.class);
        android.content.Intent editIntent = lastStarted;
        edit.findTabFragments();
        KlientDiagnosenEditDiagnosen panel = edit.diagnosenPanel;
        // the code field's search icon
        panel.codePicker.inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ChooseICD picker = openStarted(edit, ChooseICD.class);
        AbsListView icds = picker.getListView();
        int position = -1;
        for (int i = 0; i < icds.getCount(); i++) {
            if ("I10".equals(((ICD) icds.getItemAtPosition(i)).Code)) position = i;
        }
        icds.performItemClick(icds.getChildAt(position), position, icds.getItemIdAtPosition(position));
        picker.onClickBottomButtonRight(null);
        handBack(edit, lastStarted, picker);
        assertEquals("I10", panel.codePicker.getText());
        assertEquals("Essentielle Hypertonie", panel.remarkView.getText());

        edit.onButtonPressed(Activity.RESULT_OK);
        handBack(list, editIntent, edit);
        assertEquals("both diagnoses listed", 3, list.adapter.getCount());

        JsonObject value = postAndGetFirst(list, SyncType.Diagnosen, "Diagnosen");
        assertEquals(101, value.get("ResidentId").getAsInt());
        assertEquals("I10", value.get("Code").getAsString());
        assertEquals("Essentielle Hypertonie", value.get("Description").getAsString());
    }
}
