/*
 * Maps a small integer chosen at construction to one serializer factory for assessment data, and
 * returns that factory's result each time it is invoked with no arguments. Indexes 0 to 11 cover
 * the question types of the SDK Assessment model, 12 and 13 cover assessment answers, and 14
 * onward cover the assessment configuration, its groups, icons and configured questions. The class
 * implements Kotlin's Function0, so any Kotlin API that expects a no-argument lambda can take an
 * instance. The instance holds no state besides the index, so a given instance always reaches the
 * same branch.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentAnswer;
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig;
import de.daldaro.sdk.api.seniorcare.datamodel.assessment.Assessment;

import kotlin.jvm.functions.Function0;

public final class AssessmentFactoryProvider implements Function0 {
    /**
     * Set once in the constructor and never changed. Values 0 through 28 select an explicit case.
     * Every other value, including negatives, reaches the default branch.
     */
    public final int index;

    public AssessmentFactoryProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The returned object comes straight from the selected factory method, typed as Object.
        // Callers must know which index they built to cast the result correctly.
        switch (index) {
            case 0:
                return Assessment.QuestionGroup.Question.createSealedSerializer();
            case 1:
                return Assessment.QuestionGroup.Question.Boolean.createConditionsSerializer();
            case 2:
                return Assessment.QuestionGroup.Question.Date.conditionsSerializer();
            case 3:
                return Assessment.QuestionGroup.Question.DateTime.conditionsSerializer();
            case 4:
                return Assessment.QuestionGroup.Question.Dictionary.conditionsSerializer();
            case 5:
                return Assessment.QuestionGroup.Question.Dictionary.optionsSerializer();
            case 6:
                return Assessment.QuestionGroup.Question.DictionaryMulti.conditionListSerializer();
            case 7:
                return Assessment.QuestionGroup.Question.DictionaryMulti.stringListSerializer();
            case 8:
                return Assessment.QuestionGroup.Question.DictionaryMulti.optionsMapSerializer();
            case 9:
                return Assessment.QuestionGroup.Question.Number.getConditionsSerializer();
            case 10:
                return Assessment.QuestionGroup.Question.Text.conditionsSerializer();
            case 11:
                return Assessment.QuestionGroup.Question.Time.conditionsSerializer();
            // From here the cases move from question definitions to answer types: 12 is the sealed
            // answer hierarchy and 13 is the list form of the multi-dictionary answer.
            case 12:
                return AssessmentAnswer.createSealedSerializer();
            case 13:
                return AssessmentAnswer.MultiDictionary.createListSerializer();
            // Cases 14 to 28 and the default branch all belong to AssessmentConfig: the group
            // list, per-group members, and then each configured question type.
            case 14:
                return AssessmentConfig.groupsSerializer();
            case 15:
                return AssessmentConfig.AssessmentConfigGroup.questionsSerializer();
            case 16:
                return AssessmentConfig.AssessmentConfigGroup.conditionsSerializer();
            case 17:
                return AssessmentConfig.AssessmentConfigGroup.iconSerializer();
            case 18:
                return AssessmentConfig.AssessmentConfigGroup.Icon.createSerializer();
            case 19:
                return AssessmentConfig.AssessmentConfigQuestion.createSealedSerializer();
            case 20:
                return AssessmentConfig.AssessmentConfigQuestion.Boolean.conditionsSerializer();
            case 21:
                return AssessmentConfig.AssessmentConfigQuestion.Condition.answerEqualsSerializer();
            case 22:
                return AssessmentConfig.AssessmentConfigQuestion.Date.conditionsSerializer();
            case 23:
                return AssessmentConfig.AssessmentConfigQuestion.DateTime.conditionsSerializer();
            case 24:
                return AssessmentConfig.AssessmentConfigQuestion.Dictionary.getConditionsSerializer();
            case 25:
                return AssessmentConfig.AssessmentConfigQuestion.Dictionary.getOptionsSerializer();
            case 26:
                return AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti.conditionListSerializer();
            case 27:
                return AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti.stringListSerializer();
            case 28:
                return AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti.stringMapSerializer();
            // The default covers index 29 and also any out-of-range value. For example, both 42
            // and -1 return the Number condition list serializer rather than throwing.
            default:
                return AssessmentConfig.AssessmentConfigQuestion.Number.conditionListSerializer();
        }
    }
}
