/*
 * A record linking an AssessmentId to a ChoiceId, plus SubItemBezug and Type values.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class AssessmentCondition extends ObjectDB implements Serializable
{
	private static final long serialVersionUID = -502829686691812475L;
	public int AssessmentId;
	public int ChoiceId;
    public int SubItemBezug;
    public int Type;

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof AssessmentCondition))
		{
			return false;
		}

		AssessmentCondition item = (AssessmentCondition) obj;

		return  super.equals(obj)
			 && isFieldEqual(this.AssessmentId, item.AssessmentId)
			 && isFieldEqual(this.ChoiceId, item.ChoiceId);
	}
}
