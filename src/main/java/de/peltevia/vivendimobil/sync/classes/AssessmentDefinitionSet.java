package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentChoice;
import de.peltevia.vivendimobil.data.classes.AssessmentCondition;
import de.peltevia.vivendimobil.data.classes.AssessmentEvaluation;
import de.peltevia.vivendimobil.data.classes.AssessmentFormula;
import de.peltevia.vivendimobil.data.classes.AssessmentFormulaComponent;
import de.peltevia.vivendimobil.data.classes.AssessmentFormulaElement;
import de.peltevia.vivendimobil.data.classes.AssessmentProperty;
import de.peltevia.vivendimobil.data.classes.AssessmentSet;
import de.peltevia.vivendimobil.data.classes.AssessmentSetItem;
import de.peltevia.vivendimobil.data.classes.helper.AssessmentPlanung;

public class AssessmentDefinitionSet extends RequestDataBase
{

	public AssessmentSet[] AssessmentSets;
	public AssessmentSetItem[] AssessmentSetItems;
	public AssessmentChoice[] AssessmentChoices;
	public AssessmentCondition[] AssessmentConditions;
	public AssessmentEvaluation[] AssessmentEvaluations;
	public AssessmentFormula[] AssessmentFormulas;
	public AssessmentFormulaComponent[] AssessmentFormulaComponents;
	public AssessmentFormulaElement[] AssessmentFormulaElements;
	public Assessment[] Assessments;
	public AssessmentProperty[] AssessmentProperties;
	
	public AssessmentPlanung[] AssessmentPlanungen;
}
