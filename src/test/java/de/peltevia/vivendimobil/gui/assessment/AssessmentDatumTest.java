package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A date-time question on the "Braden-Skala" ("Letzte Umlagerung"): the form shows it with a date
 * and a time picker, both holding the default (now), which is the
 * question's answer from the start; saved, the answer goes to POST Assessments.
 */
public class AssessmentDatumTest extends AssessmentTestBase {
    @Test
    public void aDateTimeQuestionShowsItsDefaultAndIsPosted() throws Exception {
        syncAndLogIn();
        KlientAssessments list = openList(101, AssessmentRole.ASSESSMENT);
        pressAdd(list);
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        AssessmentEdit edit = startedForResult(opened, AssessmentEdit.class);

        MyDateTime today = MyDateTime.getCurrentDateTime();
        MyDateTime date = ((LabelDatePicker) edit.questionFragment.rootView.findViewById(12212)).getDate();
        assertTrue(date.Day == today.Day && date.Month == today.Month && date.Year == today.Year);
        LabelTimePicker time = edit.questionFragment.rootView.findViewById(12212 + 2000);
        assertNotNull("the time picker holds the default too", time.getTime());

        edit.onClickBottomButtonMiddle(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved", edit.isFinishing());
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Assessments);
        assertNull(listener.error);
        String posted = backend.getPosted("Assessments").toString();
        assertTrue(posted, posted.contains("{\"QuestionId\":12212,\"SurveyId\":0,\"DateValue\":"));
    }
}
