/*
 * On a click, combines the date and the time picked in two controls into one value and stores it
 * as the date answer of an assessment. The answer record comes from
 * AppHelper.findOrCreateSurveyValue against the question's survey state and is written back
 * through that state's survey context. The question then refreshes its states and its view.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestion;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;

public final class AssessmentSaveClickListener implements View.OnClickListener {
    public final AssessmentEditQuestion question;
    public final LabelDatePicker datePicker;
    public final LabelTimePicker timePicker;
    public final Assessment assessment;

    public AssessmentSaveClickListener(AssessmentEditQuestion question, LabelDatePicker labelDatePicker, LabelTimePicker labelTimePicker, Assessment assessment) {
        this.question = question;
        this.datePicker = labelDatePicker;
        this.timePicker = labelTimePicker;
        this.assessment = assessment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyDateTime time = new MyDateTime();
        MyDateTime dateControl = this.datePicker.getDate();
        MyDateTime timeControl = this.timePicker.getTime();
        // The date part is applied first and the time part second, so the stored value carries
        // both the picked day and the picked time.
        time.setDate(dateControl);
        time.setTime(timeControl);
        AssessmentEditQuestion question = this.question;
        SurveyNavigator surveyNavigator = question.state;
        Assessment assessment = this.assessment;
        SurveyValue surveyValue = AppHelper.findOrCreateSurveyValue(surveyNavigator, assessment);
        surveyValue.DateValue = time;
        // The answer is written to the survey context before the refresh, so the refreshed states
        // see the new date.
        surveyNavigator.surveyContext.setValue(assessment, surveyValue, 0);
        this.datePicker.setDate(dateControl);
        // The question's states are refreshed before onViewReady, so the view is rebuilt from the
        // updated states.
        question.refreshQuestionStates();
        question.onViewReady();
    }
}
