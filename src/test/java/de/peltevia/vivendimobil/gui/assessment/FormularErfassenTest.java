package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.SurveyState;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * The client's card "Formulare" (KlientAssessments in the role FORMULAR): its "add" opens the form
 * "Sturzrisiko" of the master data (the only one, so it is preselected) on AssessmentEdit; set
 * "Abgeschlossen" on its evaluation page, its save is refused while its required question is empty
 * (the shipped seed gives demo the forms' close right, 327); the question answered, the form is saved
 * closed; the list shows it and it goes to POST ErfasssteFormulare in the role FORMULAR, closed; after
 * the next sync (the dashboard's sync button) the list still shows it, and the form opened from its
 * row (a second form) shows its question on the screen with its answer.
 */
public class FormularErfassenTest extends AssessmentTestBase {
    @Test
    public void aRecordedFormIsListedAndPosted() throws Exception {
        syncAndLogIn();
        KlientAssessments list = openList(101, AssessmentRole.FORMULAR);

        // closed on the evaluation page: refused while the required question is empty
        pressAdd(list);
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        AssessmentEdit edit = startedForResult(opened, AssessmentEdit.class);
        sized((View) edit.findViewById(R.id.bottom_bar).findViewById(R.id.bottombar_button_right)).performClick();
        choose(edit, edit.evaluationFragment.statusSpinner, SurveyState.Closed.toString());
        sized((View) edit.findViewById(R.id.bottombar_button_middle)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(edit.getString(R.string.warning_assessment_required_questions), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // answered, the form is saved closed
        pressTab(edit.questionFragment);
        BemerkungView question = edit.questionFragment.rootView.findViewById(1002);
        sized(question.editText).performClick();
        ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseBemerkung bemerkung = startedForResult(input, ChooseBemerkung.class);
        type(bemerkung, R.id.choose_bemerkung_text, "Zwei Stürze im Bad");
        returnResult(edit, input, bemerkung);
        sized((View) edit.findViewById(R.id.bottombar_button_middle)).performClick();
        handBack(list, opened.intent, edit);

        assertEquals(1, list.getListView().getCount());
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.ErfasssteFormulare);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("ErfasssteFormulare");
        assertEquals(1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("Zwei Stürze im Bad"));
        assertEquals(AssessmentRole.FORMULAR.getId(), posted.get(0).getAsJsonObject().get("Role").getAsInt());
        assertEquals("closed by demo", "DE", posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject()
                .get("ClosedSignature").getAsString());

        // the next sync loads the forms the server keeps: the form is still listed
        syncFromDashboard(new Intent(ApplicationProvider.getApplicationContext(), MainFrmDashboard.class));
        list = openList(101, AssessmentRole.FORMULAR);
        assertEquals(1, list.getListView().getCount());

        // opened from its row, the form's page shows its question with its answer
        tapRow(list.getListView(), 0);
        edit = startedForResult(shadowOf(list).getNextStartedActivityForResult(), AssessmentEdit.class);
        BemerkungView answer = sized((BemerkungView) edit.questionFragment.rootView.findViewById(1002));
        assertEquals("Zwei Stürze im Bad", answer.getText());
    }
}
