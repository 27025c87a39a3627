/*
 * Links a formula element to an assessment by id; two components are equal only when ObjectDB's
 * base equality holds and both ids match.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class AssessmentFormulaComponent extends ObjectDB implements Serializable{
	private static final long serialVersionUID = -502829686691812475L;

	public int FormulaElementId;
	public int AssessmentId;

	@Override
	public boolean equals(Object o) {
		// Any other type, and null, fails the instanceof check and gives false before super.equals
		// runs.
		if(!(o instanceof AssessmentFormulaComponent)) return false;

		AssessmentFormulaComponent other = (AssessmentFormulaComponent)o;

		return super.equals(o) && 
				isFieldEqual(this.FormulaElementId, other.FormulaElementId) && 
				isFieldEqual(this.AssessmentId, other.AssessmentId);
	}
}
