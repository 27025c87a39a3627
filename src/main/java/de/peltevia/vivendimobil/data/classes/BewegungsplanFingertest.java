/*
 * Lists finger test results, each with an id and a display text that the constructor loads from
 * string resources, so Global.appContext must be available before the enum is first touched.
 * getById maps a nullable id to a constant and falls back to None. toList builds text and id pairs
 * for all four constants in declaration order, to be offered as choices.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public enum BewegungsplanFingertest
{
	None(-1, R.string.bewegungsplan_fingertest_none)
	, KeineRoetung(0, R.string.bewegungsplan_fingertest_keine_roetung)
	, Negativ(1, R.string.bewegungsplan_fingertest_negativ)
	, Positiv(2, R.string.bewegungsplan_fingertest_positiv)
	;
	
	BewegungsplanFingertest(int i, int resid)
	{
		this.Id=i;
		// Only a positive resource id is looked up; otherwise Bezeichnung keeps its empty default.
		if(resid > 0)
			Bezeichnung = Global.appContext.getResources().getString(resid);
	}
	
	public int Id;
	
	String Bezeichnung = "";
	
	
	
	public static BewegungsplanFingertest getById(Integer id)
	{
		if(id != null)
		{
			for(BewegungsplanFingertest val: BewegungsplanFingertest.values() )
			{
				// Comparing val.Id with id unboxes the Integer, and the null check above keeps
				// that from throwing.
				if(val.Id==id)
					return val;
			}
		}
		return BewegungsplanFingertest.None;
	}
	
	public static ArrayList<StringValue> toList()
	{
		ArrayList<StringValue> list = new ArrayList<StringValue>();
		list.add(new StringValue(None.toString(), None.Id));
		list.add(new StringValue(KeineRoetung.toString(), KeineRoetung.Id));
		list.add(new StringValue(Negativ.toString(), Negativ.Id));
		list.add(new StringValue(Positiv.toString(), Positiv.Id));
		return list;
	}
	
	@Override
	public String toString()
	{
		// Returns the localized text, which toList uses as each entry's label.
		return Bezeichnung;
	}
		
	
}
