/*
 * Holds a formula's name, short name, text and owning assessment id as a serializable database
 * record; equality extends ObjectDB's check with those four fields.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class AssessmentFormula extends ObjectDB implements Serializable{
	private static final long serialVersionUID = -502829686691812475L;

	public String Name;
	public String ShortName;
	public String Text;
	public int AssessmentId;

	/**
	 * ShortName counts too, so two formulas that differ only in their short label are not equal.
	 */
	@Override
	public boolean equals(Object o) {
		if(!(o instanceof AssessmentFormula)) return false;

		AssessmentFormula other = (AssessmentFormula)o;

		return super.equals(o) &&
				isFieldEqual(this.Name, other.Name) &&
				isFieldEqual(this.Text, other.Text) &&
				isFieldEqual(this.ShortName, other.ShortName) &&
				isFieldEqual(this.AssessmentId, other.AssessmentId);
	}
}
