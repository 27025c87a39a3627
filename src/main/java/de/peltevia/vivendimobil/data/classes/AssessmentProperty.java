/*
 * Stores one typed property of an assessment: a definition id, a raw type code and text, integer
 * and reference values; getType turns the raw code into AssessmentPropertyType.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class AssessmentProperty extends ObjectDB implements Serializable{
	private static final long serialVersionUID = -502829686691812475L;

	public int DefinitionId;
	public int Type;
	public String TextValue;
	public Integer Value;
	public Integer ReferenceId;

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof AssessmentProperty)) return false;

		AssessmentProperty other = (AssessmentProperty)o;

		return super.equals(o) &&
				isFieldEqual(this.DefinitionId, other.DefinitionId) &&
				isFieldEqual(this.Value, other.Value) &&
				isFieldEqual(this.Type, other.Type) &&
				isFieldEqual(this.TextValue, other.TextValue) &&
				isFieldEqual(this.ReferenceId, other.ReferenceId);
	}

	public AssessmentPropertyType getType(){
		// A code that AssessmentPropertyType does not list, such as 5, comes back as UNKNOWN.
		return AssessmentPropertyType.get(Type);
	}
}
