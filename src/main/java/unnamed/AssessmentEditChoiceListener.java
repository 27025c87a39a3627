/*
 * Records edits to one assessment question on an AssessmentEditQuestion screen. onCheckChanged
 * stores a yes/no answer. onUpdate opens ChooseBemerkung for a text and waits for its result.
 * saveChoices writes a list of chosen choice ids into the survey context. Both writing paths then
 * call refreshQuestionStates and onViewReady on the screen, in that order, once the value is
 * stored.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestion;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AssessmentEditChoiceListener implements CheckBoxListener, SegmentListener {
    /**
     * Picks the storage rule in saveChoices: 0 keeps every chosen id as its own SurveyValue, and
     * any other value keeps only the first id.
     */
    public final int mode;
    public final Assessment question;
    public final AssessmentEditQuestion state;

    public AssessmentEditChoiceListener(AssessmentEditQuestion assessmentEditQuestion, Assessment assessment, int i) {
        this.mode = i;
        this.state = assessmentEditQuestion;
        this.question = assessment;
    }

    @Override
    public final void onCheckChanged(MyCheckBox myCheckBox, boolean checked) {
        // The navigator used here is the screen's own state field, the same object saveChoices
        // reads and writes.
        AssessmentChoiceUtils.setYesNoChoice(this.state.state, this.question, checked);
        this.state.refreshQuestionStates();
        this.state.onViewReady();
    }

    /**
     * The question's externalId is saved under SAVED_QUESTION_ID before ChooseBemerkung starts
     * with request code 3001. type is sent as the type, maxLength as the maximum length, and the survey's
     * closed state as read-only.
     */
    @Override
    public final void onUpdate(int type, int maxLength, String text) {
        AppServices.settings.setValue("SAVED_QUESTION_ID", this.question.externalId);
        Intent intent = new Intent((BaseActivity) this.state.getActivity(), ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TEXT", text);
        intent.putExtra("IN_PARAM_TYPE", type);
        intent.putExtra("IN_PARAM_KLIENT_ID", this.state.state.klientId);
        intent.putExtra("IN_PARAM_HEADER", this.question.Name);
        // The read-only flag is read once at launch, so a later change to the survey's closed
        // state does not reach the opened screen.
        intent.putExtra("IN_PARAM_READONLY", this.state.state.isSurveyClosed());
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        this.state.startActivityForCode(3001, intent);
    }

    public final void saveChoices(ArrayList arrayList) {
        int i = this.mode;
        Assessment assessment = this.question;
        AssessmentEditQuestion assessmentEditQuestion = this.state;
        switch (i) {
            case 0:
                SurveyNavigator surveyNavigator = assessmentEditQuestion.state;
                int questionId = assessment.externalId;
                // Existing values for the question are fetched once, before the loop, and every
                // chosen id is matched against this list.
                List<SurveyValue> existingValues = surveyNavigator.surveyContext.getValues(questionId);
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // Each list entry must be an Integer. The inner loop stops at the first stored
                    // value whose ChoiceId equals it.
                    int intValue = ((Integer) it.next()).intValue();
                    SurveyValue surveyValue = null;
                    Iterator<SurveyValue> it2 = existingValues.iterator();
                    while (it2.hasNext()) {
                        SurveyValue next = it2.next();
                        if (next.ChoiceId.intValue() == intValue) {
                            surveyValue = next;
                            break;
                        }
                    }
                    // Example: stored ChoiceIds 4 and 9, selection [4, 6]. Id 4 reuses its stored
                    // value with ModFlag 1, and id 6 gets a new value with ModFlag 2. Id 9 is not
                    // in the list passed to setValues.
                    if (surveyValue == null) {
                        surveyValue = new SurveyValue();
                        surveyValue.ChoiceId = Integer.valueOf(intValue);
                        surveyValue.QuestionId = assessment.externalId;
                        surveyValue.ModFlag = 2;
                    } else {
                        surveyValue.ModFlag = 1;
                    }
                    arrayList2.add(surveyValue);
                }
                // The rebuilt list goes over in a single call. An empty selection passes an empty
                // list.
                assessmentEditQuestion.state.surveyContext.setValues(assessment, arrayList2);
                assessmentEditQuestion.refreshQuestionStates();
                assessmentEditQuestion.onViewReady();
                return;
            default:
                // Only the first entry counts: a selection of [7, 3] stores 7, and an empty list
                // yields 0.
                int intValue2 = arrayList.size() > 0 ? ((Integer) arrayList.get(0)).intValue() : 0;
                SurveyNavigator surveyNavigator2 = assessmentEditQuestion.state;
                // Zero or a negative id clears the question through resetAssessment instead of
                // storing a value.
                if (intValue2 > 0) {
                    SurveyValue findOrCreateSurveyValue = AppHelper.findOrCreateSurveyValue(surveyNavigator2, assessment);
                    findOrCreateSurveyValue.ChoiceId = Integer.valueOf(intValue2);
                    surveyNavigator2.surveyContext.setValue(assessment, findOrCreateSurveyValue, 0);
                } else {
                    surveyNavigator2.surveyContext.resetAssessment(assessment);
                }
                assessmentEditQuestion.refreshQuestionStates();
                assessmentEditQuestion.onViewReady();
                return;
        }
    }
}
