/*
 * Saves an assessment's date and time whenever the user changes the date in a DatePicker, by
 * handing the captured date picker, time picker and assessment to the question screen's
 * saveDateTime.
 */
package unnamed;

import android.widget.DatePicker;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestion;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;

public final class AssessmentDateChangeListener implements DatePicker.OnDateChangedListener {
    public final AssessmentEditQuestion question;
    public final LabelDatePicker datePicker;
    public final LabelTimePicker timePicker;
    public final Assessment assessment;

    public AssessmentDateChangeListener(AssessmentEditQuestion assessmentEditQuestion, LabelDatePicker labelDatePicker, LabelTimePicker labelTimePicker, Assessment assessment) {
        this.question = assessmentEditQuestion;
        this.datePicker = labelDatePicker;
        this.timePicker = labelTimePicker;
        this.assessment = assessment;
    }

    @Override // android.widget.DatePicker.OnDateChangedListener
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The year, month and day passed in are not used here. Only the captured pickers and the
        // assessment reach saveDateTime.
        this.question.saveDateTime(this.datePicker, this.timePicker, this.assessment);
    }
}
