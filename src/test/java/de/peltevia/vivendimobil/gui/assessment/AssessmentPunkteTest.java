package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.SurveyResult;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * The points of an assessment's question kinds add up to its result: on the "Braden-Skala" the
 * yes/no question "Bettlägerig" answered yes scores its choice "Ja" (1 point), the number question
 * "Druckstellen" counted up to 2 scores 2; together 3 points, the master data's range "geringes
 * Risiko" (from 3; up to 2 is "hohes Risiko"); the saved assessment's list row shows them.
 */
public class AssessmentPunkteTest extends AssessmentTestBase {
    @Test
    public void yesNoAndNumberPointsAddUpToTheResult() throws Exception {
        syncAndLogIn();
        KlientAssessments list = openList(101, AssessmentRole.ASSESSMENT);
        pressAdd(list);
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        AssessmentEdit edit = startedForResult(opened, AssessmentEdit.class);

        ((MyCheckBox) edit.questionFragment.rootView.findViewById(12206)).updateChecked(true, true);
        for (int i = 0; i < 2; i++) {
            ((LabelNumberPicker) edit.questionFragment.rootView.findViewById(12209)).increment();
        }
        shadowOf(Looper.getMainLooper()).idle();
        AbsListView results = edit.evaluationFragment.getListView();
        assertEquals(1, results.getAdapter().getCount());
        SurveyResult result = (SurveyResult) results.getAdapter().getItem(0);
        assertEquals("rated 'geringes Risiko'", 12205, result.evaluationId);
        assertEquals(3.0, result.score, 0.0);

        edit.onClickBottomButtonMiddle(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved", edit.isFinishing());
        handBack(list, opened.intent, edit);
        View listed = list.getListView().getAdapter().getView(0, null, list.getListView());
        assertEquals("3 Punkte", ((TextView) listed.findViewById(R.id.text2)).getText().toString());
    }
}
