package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * The client's card "Formulare" (KlientAssessments in the role FORMULAR): its "add" opens the form
 * "Sturzrisiko" of the master data (the only one, so it is preselected) on AssessmentEdit; its text
 * question is answered and the form saved; the list shows it and it goes to POST ErfasssteFormulare
 * in the role FORMULAR; after the next sync (the dashboard's sync button) the list still shows it, and
 * the form opened from its row (a second form) shows its question on the screen with its answer.
 */
public class FormularErfassenTest extends AssessmentTestBase {
    @Test
    public void aRecordedFormIsListedAndPosted() throws Exception {
        syncAndLogIn();
        KlientAssessments list = openList(101, AssessmentRole.FORMULAR);

        recordText(list, 1002, "Zwei Stürze im Bad");

        assertEquals(1, list.getListView().getCount());
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.ErfasssteFormulare);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("ErfasssteFormulare");
        assertEquals(1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("Zwei Stürze im Bad"));
        assertEquals(AssessmentRole.FORMULAR.getId(), posted.get(0).getAsJsonObject().get("Role").getAsInt());

        // the next sync loads the forms the server keeps: the form is still listed
        syncFromDashboard(new Intent(ApplicationProvider.getApplicationContext(), MainFrmDashboard.class));
        list = openList(101, AssessmentRole.FORMULAR);
        assertEquals(1, list.getListView().getCount());

        // opened from its row, the form's page shows its question with its answer
        tapRow(list.getListView(), 0);
        AssessmentEdit edit = startedForResult(shadowOf(list).getNextStartedActivityForResult(), AssessmentEdit.class);
        BemerkungView answer = sized((BemerkungView) edit.questionFragment.rootView.findViewById(1002));
        assertEquals("Zwei Stürze im Bad", answer.getText());
    }
}
