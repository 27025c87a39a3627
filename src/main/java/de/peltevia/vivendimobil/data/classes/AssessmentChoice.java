/*
 * One answer choice of an assessment question, with a score stored in hundredths, a display order
 * and colors. getDisplayString puts the formatted score first when the parent question has the
 * score-display property, and each instance also acts as a Comparator by Order.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Comparator;

import unnamed.AppServices;

public class AssessmentChoice extends ObjectDB implements Serializable, Comparator<AssessmentChoice>
{
	private static final long serialVersionUID = -502829686691812475L;

	public int ParentId;
	public String Name;

	public boolean NichtRelevant;
	public int Order;
	public int RawNumberValue;
	public boolean IsDefault;
	public boolean IsDisabled;
	public int BackgroundColor;
	public int ForegroundColor;
	public int PreviousId;
	private static final DecimalFormat df = new DecimalFormat("#.##");

	/**
	 * Example: RawNumberValue 1250 with scores shown gives "12.5 | Name". The "#.##" pattern drops
	 * trailing zeros, rounds past two decimals and uses the default locale's decimal separator.
	 */
	public String getDisplayString()
	{
		boolean showScores = AppServices.choiceThirteenth.hasPropertyFlag(ParentId, AssessmentPropertyType.SHOW_SCORES, true);
		if(showScores)
		{
			return (getPointsFormatted() + " | " + Name);
		}else
		{
			return Name;
		}

	}

	private String getPointsFormatted(){
		Double points = getNumberValue();
		String formattedPoints = df.format(points);
		return formattedPoints;
	}

	public double getNumberValue()
	{
		return RawNumberValue / (double) 100;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof AssessmentChoice))
		{
			return false;
		}

		AssessmentChoice item = (AssessmentChoice) obj;

		return  super.equals(obj)
			 && isFieldEqual(this.ParentId, item.ParentId)
			 && isFieldEqual(this.Name, item.Name)
			 && isFieldEqual(this.Order, item.Order)
			 && isFieldEqual(this.RawNumberValue, item.RawNumberValue)
			 && isFieldEqual(this.IsDefault, item.IsDefault)
			 && isFieldEqual(this.IsDisabled, item.IsDisabled)
			 && isFieldEqual(this.PreviousId, item.PreviousId);
	}

	@Override
	public int compare(AssessmentChoice item1, AssessmentChoice item2)
	{
		return Integer.compare(item1.Order, item2.Order);
	}
}
