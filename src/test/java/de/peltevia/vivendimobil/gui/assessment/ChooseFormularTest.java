package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * Choosing the form: with the card "Formulare"'s form filter cleared (all forms), its "add" opens
 * ChooseFormular, which offers the master data's form "Sturzrisiko"; the chosen form opens on
 * AssessmentEdit, its text question is answered and the form saved; the list shows it and it goes
 * to POST ErfasssteFormulare.
 */
public class ChooseFormularTest extends AssessmentTestBase {
    @Test
    public void aChosenFormIsRecordedListedAndPosted() throws Exception {
        syncAndLogIn();
        KlientAssessments list = openList(101, AssessmentRole.FORMULAR);
        list.onFilterResult(1, new MyArrayList());

        pressAdd(list);
        ShadowActivity.IntentForResult chooser = shadowOf(list).getNextStartedActivityForResult();
        ChooseFormular choose = startedForResult(chooser, ChooseFormular.class);
        AbsListView forms = choose.getListView();
        int position = -1;
        for (int i = 0; i < forms.getCount(); i++) {
            if (String.valueOf(forms.getItemAtPosition(i)).contains("Sturzrisiko")) position = i;
        }
        assertTrue("Sturzrisiko offered", position >= 0);
        forms.performItemClick(null, position, forms.getItemIdAtPosition(position));
        handBack(list, chooser.intent, choose);

        answerAndSave(list, shadowOf(list).getNextStartedActivityForResult(), 1002, "Gangunsicher beim Aufstehen");

        assertEquals(1, list.getListView().getCount());
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.ErfasssteFormulare);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("ErfasssteFormulare");
        assertTrue(posted.toString(), posted.toString().contains("Gangunsicher beim Aufstehen"));
    }
}
