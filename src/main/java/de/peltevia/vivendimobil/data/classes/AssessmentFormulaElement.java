/*
 * Describes one named element of an assessment formula with a numeric value type; equality needs
 * ObjectDB's base check plus a matching assessment id, value type and name.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class AssessmentFormulaElement extends ObjectDB implements Serializable{
	private static final long serialVersionUID = -502829686691812475L;

	public int AssessmentId;
	public int ValueType;
	public String Name;

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof AssessmentFormulaElement)) return false;

		AssessmentFormulaElement other = (AssessmentFormulaElement)o;

		return super.equals(o) &&
				isFieldEqual(this.AssessmentId, other.AssessmentId) &&
				isFieldEqual(this.ValueType, other.ValueType) &&
				isFieldEqual(this.Name, other.Name);
	}
}
