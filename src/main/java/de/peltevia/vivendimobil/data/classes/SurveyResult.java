/*
 * Evaluation outcome for a survey; a null score counts as nothing when scores are summed.
 */
package de.peltevia.vivendimobil.data.classes;

public class SurveyResult extends ObjectDB {
    private static final long serialVersionUID = 6838597956297583558L;
    public Integer surveyId;
    public int evaluationId;
    public Double score= null;
}
