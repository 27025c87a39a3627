package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestion;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;

/**
 * Writes the date chosen in the material date picker into the survey value for this assessment,
 * saves it, then refreshes the question's answer and state.
 */
public final class AssessmentDatePickListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Assessment assessment;
    public final LabelDatePicker datePicker;
    public final AssessmentEditQuestion question;

    public AssessmentDatePickListener(AssessmentEditQuestion question, Assessment assessment, LabelDatePicker datePicker) {
        this.question = question;
        this.assessment = assessment;
        this.datePicker = datePicker;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        AssessmentEditQuestion question = this.question;
        SurveyNavigator surveyNavigator = question.state;
        // the picked date is read back from the picker control, not from the callback argument
        MyDateTime date = this.datePicker.getDate();
        Assessment assessment = this.assessment;
        // The value comes from the navigator for this assessment and has only its DateValue
        // replaced below.
        SurveyValue value = AppHelper.findOrCreateSurveyValue(surveyNavigator, assessment);
        value.DateValue = date;
        // Saved with 0 as the third argument, as saveDateTime does, and before the question states
        // are refreshed.
        surveyNavigator.surveyContext.setValue(assessment, value, 0);
        question.refreshQuestionStates();
    }
}
