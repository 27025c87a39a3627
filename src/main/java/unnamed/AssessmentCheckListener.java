/*
 * Updates the stored survey answer for one assessment when a checkbox on an assessment question
 * screen is toggled, then refreshes that screen. The checkbox tag holds the assessment id, which
 * is resolved through the screen's catalog. The kind fixed at construction picks the behaviour:
 * kind 0 stores the checkbox's view id as the chosen answer, and every other kind records a yes/no
 * choice. Both paths finish with the same three refresh calls in the same order.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestionSIS;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;

public final class AssessmentCheckListener implements CheckBoxListener {
    public final int kind;
    public final AssessmentEditQuestionSIS sis;

    public AssessmentCheckListener(AssessmentEditQuestionSIS assessmentEditQuestionSIS, int i) {
        this.kind = i;
        this.sis = assessmentEditQuestionSIS;
    }

    @Override
    public final void onCheckChanged(MyCheckBox myCheckBox, boolean checked) {
        int i = this.kind;
        AssessmentEditQuestionSIS assessmentEditQuestionSIS = this.sis;
        switch (i) {
            case 0: {
                // The tag must be a boxed Integer, or the cast throws a ClassCastException before
                // anything is changed.
                Assessment assessment = assessmentEditQuestionSIS.catalog.getAssessment((Integer) myCheckBox.getTag());
                SurveyNavigator state = assessmentEditQuestionSIS.state;
                int id;
                if (checked) {
                    id = myCheckBox.getId();
                } else {
                    id = -1;
                }
                // An unchecked box gives -1, so it always resets. A checked box also resets if its
                // view id is 0 or negative.
                if (id > 0) {
                    // The value that is found or created gets the view id as its ChoiceId and is
                    // written back with setValue.
                    SurveyValue value = AppHelper.findOrCreateSurveyValue(state, assessment);
                    value.ChoiceId = id;
                    state.surveyContext.setValue(assessment, value, 0);
                } else {
                    state.surveyContext.resetAssessment(assessment);
                }
                // These calls run only after the survey context has changed, so the check states,
                // question states and options menu see the new answer.
                AssessmentEditQuestionSIS.updateCheckStates(assessmentEditQuestionSIS, assessment);
                assessmentEditQuestionSIS.refreshQuestionStates();
                assessmentEditQuestionSIS.updateOptionsMenu();
                return;
            }
            default: {
                Assessment assessment = assessmentEditQuestionSIS.catalog.getAssessment((Integer) myCheckBox.getTag());
                AssessmentChoiceUtils.setYesNoChoice(assessmentEditQuestionSIS.state, assessment, checked);
                AssessmentEditQuestionSIS.updateCheckStates(assessmentEditQuestionSIS, assessment);
                assessmentEditQuestionSIS.refreshQuestionStates();
                assessmentEditQuestionSIS.updateOptionsMenu();
                return;
            }
        }
    }
}
