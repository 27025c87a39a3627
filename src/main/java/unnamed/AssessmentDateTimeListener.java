/*
 * Reacts to the positive button of a Material picker by calling saveDateTime on the captured
 * AssessmentEditQuestion. The call receives the captured date picker, time picker and assessment.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestion;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;

public final class AssessmentDateTimeListener implements MaterialPickerOnPositiveButtonClickListener {
    public final AssessmentEditQuestion question;
    public final LabelDatePicker datePicker;
    public final LabelTimePicker timePicker;
    public final Assessment assessment;

    public AssessmentDateTimeListener(AssessmentEditQuestion assessmentEditQuestion, LabelDatePicker labelDatePicker, LabelTimePicker labelTimePicker, Assessment assessment) {
        this.question = assessmentEditQuestion;
        this.datePicker = labelDatePicker;
        this.timePicker = labelTimePicker;
        this.assessment = assessment;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        // The selection passed in by the picker is not read. saveDateTime works only from the two
        // label pickers and the assessment captured at construction.
        this.question.saveDateTime(this.datePicker, this.timePicker, this.assessment);
    }
}
