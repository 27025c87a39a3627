package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyDetail;
import de.peltevia.vivendimobil.data.classes.SurveyValue;

public class AssessmentSurveySet extends RequestDataBase
{

	int AssessmentRole;
	public SurveyDetail[] AssessmentSurveyDetails;
	public Survey[] AssessmentSurveys;
	public SurveyValue[] AssessmentValues;
}
