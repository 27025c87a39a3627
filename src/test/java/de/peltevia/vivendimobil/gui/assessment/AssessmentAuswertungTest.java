package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.SurveyResult;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * Evaluating an assessment: on the "Braden-Skala" the client's card "Assessments" opens, the
 * scored question "Mobilität" is answered "ohne Einschränkung" (4 points); the evaluation page
 * rates it "geringes Risiko" of the master data's two ranges (0-2 high risk, from 3 low), the
 * assessment is saved, the list shows the stored result and the answer goes to POST Assessments.
 */
public class AssessmentAuswertungTest extends AssessmentTestBase {
    @Test
    public void aScoredAnswerIsEvaluatedStoredAndPosted() throws Exception {
        syncAndLogIn();
        KlientAssessments list = openList(101, AssessmentRole.ASSESSMENT);
        pressAdd(list);
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        AssessmentEdit edit = startedForResult(opened, AssessmentEdit.class);

        ListView choices = edit.questionFragment.rootView.findViewById(12201);
        for (int i = 0; i < choices.getCount(); i++) {
            if (String.valueOf(choices.getItemAtPosition(i)).contains("ohne Einschränkung")) row(choices, i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // the only question group: the bar's right button leads to the evaluation tab
        TextView toEvaluation = sized(edit.findViewById(R.id.bottom_bar).findViewById(R.id.bottombar_button_right));
        assertEquals(edit.getString(R.string.assessment_edit_tab_eval), toEvaluation.getText().toString());
        toEvaluation.performClick();
        assertEquals(1, edit.viewPager.getCurrentItem());
        AbsListView results = edit.evaluationFragment.getListView();
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("rated 'geringes Risiko'", 12205, ((SurveyResult) results.getAdapter().getItem(0)).evaluationId);
        TextView rated = row(results, 0).findViewById(12205);
        assertEquals("geringes Risiko (4 Punkte)", sized(rated).getText().toString());

        sized((View) edit.findViewById(R.id.bottombar_button_middle)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        handBack(list, opened.intent, edit);

        View listed = list.getListView().getAdapter().getView(0, null, list.getListView());
        assertEquals("4 Punkte", ((TextView) listed.findViewById(R.id.text2)).getText().toString());
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Assessments);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Assessments");
        assertTrue(posted.toString(), posted.toString().contains("\"ChoiceId\":12203"));
    }
}
