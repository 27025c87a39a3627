package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.SurveyResult;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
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
 * The multiple-choice question "Hautveränderungen" gets two of its choices ticked and the date question
 * "Letzte Hautinspektion" a day picked in its calendar: both are posted, and after the next sync the
 * assessment opened from its row shows them again.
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
        for (String change : new String[] {"Rötung", "Hautdefekt"}) {
            ListView changes = edit.questionFragment.rootView.findViewById(12213);
            for (int i = 0; i < changes.getCount(); i++) {
                if (String.valueOf(changes.getItemAtPosition(i)).contains(change)) row(changes, i).performClick();
            }
        }
        MyDateTime inspected = MyDateTime.getCurrentDateTime().addDays(-3);
        pickDate(edit, inspected);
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
        assertTrue(posted.toString(), posted.toString().contains("\"ChoiceId\":12214")
                && posted.toString().contains("\"ChoiceId\":12216") && !posted.toString().contains("\"ChoiceId\":12215"));
        assertTrue(posted.toString(), posted.toString().contains(String.format("\"QuestionId\":12217,\"SurveyId\":0,\"DateValue\":\"%04d-%02d-%02dT",
                inspected.Year, inspected.Month, inspected.Day)));

        // after the next sync the assessment opened from its row shows both answers again
        syncFromDashboard(new Intent(ApplicationProvider.getApplicationContext(), MainFrmDashboard.class));
        list = openList(101, AssessmentRole.ASSESSMENT);
        tapRow(list.getListView(), 0);
        edit = startedForResult(shadowOf(list).getNextStartedActivityForResult(), AssessmentEdit.class);
        ListView changes = edit.questionFragment.rootView.findViewById(12213);
        StringBuilder ticked = new StringBuilder();
        for (int i = 0; i < changes.getCount(); i++) {
            if (((MyCheckBox) row(changes, i).findViewById(R.id.checkbox)).checked) ticked.append(texts(row(changes, i)));
        }
        assertEquals("0 | Rötung|0 | Hautdefekt|", ticked.toString());
        LabelDatePicker date = sized((LabelDatePicker) edit.questionFragment.rootView.findViewById(12217));
        assertEquals(String.format("%02d.%02d.%04d", inspected.Day, inspected.Month, inspected.Year), date.editText.getText().toString());
    }

    /** Taps the date question "Letzte Hautinspektion" and enters the day in its calendar's text entry. */
    private static void pickDate(AssessmentEdit edit, MyDateTime day) {
        sized(((LabelDatePicker) edit.questionFragment.rootView.findViewById(12217)).editText).performClick();
        idle();
        View picker = ((MaterialDatePicker<?>) edit.getSupportFragmentManager()
                .findFragmentByTag("date picker dialog fragment")).requireDialog().getWindow().getDecorView();
        sized(picker.findViewById(R.id.mtrl_picker_header_toggle)).performClick();
        TextInputLayout field = sized(picker.findViewById(R.id.mtrl_picker_text_input_date));
        // the field's placeholder is mm/dd/yyyy
        field.getEditText().setText(String.format("%02d/%02d/%04d", day.Month, day.Day, day.Year));
        sized(picker.findViewById(R.id.confirm_button)).performClick();
        idle();
    }
}
