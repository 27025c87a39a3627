/*
 * Reads and writes single-choice and yes/no answers of assessments through the survey context of a
 * SurveyNavigator. It maps stored SurveyValue.ChoiceId values to the AssessmentChoice records
 * loaded by AppServices.assessmentChoiceDao. collectChoiceIds and isYesChoice read the first
 * stored value for a question, buildChoiceStrings turns an assessment's choices into StringValue
 * display/id pairs, and setYesNoChoice writes a yes or no answer back.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentChoice;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.SurveyValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public abstract class AssessmentChoiceUtils extends AppHelper {
    /**
     * Returns a list with at most one element, the externalId of the chosen AssessmentChoice; it
     * is empty when question i has no first value or that value has no ChoiceId.
     */
    public static ArrayList collectChoiceIds(SurveyNavigator surveyNavigator, int i) {
        ArrayList arrayList = new ArrayList();
        SurveyValue surveyValueForQuestion = surveyNavigator.surveyContext.getFirstValue(i);
        if (!(surveyValueForQuestion == null || surveyValueForQuestion.ChoiceId == null)) {
            arrayList.add(((AssessmentChoice) AppServices.assessmentChoiceDao.dao.findById(surveyValueForQuestion.ChoiceId)).externalId);
        }
        return arrayList;
    }

    /**
     * True only when a choice is stored and its Name equals "ja" ignoring case, so "Ja" and "JA"
     * both count; a missing value or ChoiceId gives false.
     */
    public static boolean isYesChoice(SurveyNavigator surveyNavigator, int i) {
        SurveyValue surveyValueForQuestion = surveyNavigator.surveyContext.getFirstValue(i);
        return surveyValueForQuestion != null && surveyValueForQuestion.ChoiceId != null && ((AssessmentChoice) AppServices.assessmentChoiceDao.dao.findById(surveyValueForQuestion.ChoiceId)).Name.equalsIgnoreCase("ja");
    }

    public static ArrayList buildChoiceStrings(int i) {
        ArrayList choices = AppServices.assessmentChoiceDao.getChoicesForAssessment(i);
        ArrayList arrayList = new ArrayList();
        // Lists of zero or one choice are left in loaded order; otherwise the first choice is cast
        // to Comparator and orders the whole list.
        if (choices.size() > 1) {
            Collections.sort(choices, (Comparator<? super AssessmentChoice>) choices.get(0));
        }
        Iterator it = choices.iterator();
        while (it.hasNext()) {
            AssessmentChoice assessmentChoice = (AssessmentChoice) it.next();
            arrayList.add(new StringValue(assessmentChoice.getDisplayString(), assessmentChoice.externalId));
        }
        return arrayList;
    }

    /**
     * Sets ChoiceId from the first choice named "Ja" when yes is true, or "Nein" when it is false,
     * ignoring case.
     */
    public static void setYesNoChoice(SurveyNavigator surveyNavigator, Assessment assessment, boolean yes) {
        SurveyValue findOrCreateSurveyValue = AppHelper.findOrCreateSurveyValue(surveyNavigator, assessment);
        Iterator it = AppServices.assessmentChoiceDao.getChoicesForAssessment(assessment.externalId).iterator();
        while (it.hasNext()) {
            AssessmentChoice assessmentChoice = (AssessmentChoice) it.next();
            if (assessmentChoice.Name.equalsIgnoreCase("Ja") && yes) {
                findOrCreateSurveyValue.ChoiceId = assessmentChoice.externalId;
                break;
            }
            if (assessmentChoice.Name.equalsIgnoreCase("Nein") && !yes) {
                findOrCreateSurveyValue.ChoiceId = assessmentChoice.externalId;
                break;
            }
        }
        // The value is stored only if ChoiceId is non-null after the loop; if it is null, a
        // warning is logged instead and the context is not changed.
        if (findOrCreateSurveyValue.ChoiceId != null) {
            surveyNavigator.surveyContext.setValue(assessment, findOrCreateSurveyValue, 0);
            return;
        }
        AppHelpers.logWarningTrace("nicht die korrekte AssessmentChoice gefunden");
    }
}
