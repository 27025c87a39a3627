package unnamed;

import de.peltevia.vivendimobil.data.classes.Survey;

import kotlin.jvm.functions.Function0;

/**
 * The results of a stored survey: its answers read into a SurveyAnswerProcessor over the
 * assessment tree, evaluated as CallbackHandler(processor, 1).buildSurveyResults does after a save.
 */
public final class SurveyResultCalculator implements Function0 {
    public final Survey survey;
    public final AssessmentTree assessment;

    public SurveyResultCalculator(Survey survey, AssessmentTree assessment) {
        this.survey = survey;
        this.assessment = assessment;
    }

    @Override
    public Object invoke() {
        return new CallbackHandler(new SurveyAnswerProcessor(survey, assessment), 1).buildSurveyResults();
    }
}
