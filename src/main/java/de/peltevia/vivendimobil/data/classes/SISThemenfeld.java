/*
 * Names the introductory question, six topic fields and a free-defined entry by int id, each with
 * a string resource for its info text.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;

public enum SISThemenfeld
{
	EINLEITUNGSFRAGE(0, 0),
	THEMENFELD1(1, 0),
	THEMENFELD2(2, 0),
	THEMENFELD3(3, 0),
	THEMENFELD4(4, 0),
	THEMENFELD5(5, 0),
	THEMENFELD6(6, 0),
	FREIDEFINIERT(-1, 0);

	int id;
	int stringRes;

	SISThemenfeld(int id, int stringRes)
	{
		this.id = id;
		this.stringRes = stringRes;
	}

	/**
	 * Unknown ids fall back to FREIDEFINIERT, so the result is never null; for example, getById(7)
	 * returns the -1 entry.
	 */
	public static SISThemenfeld getById(int id)
	{
		for (SISThemenfeld val : SISThemenfeld.values())
		{
			if (val.id == id)
			{
				return val;
			}
		}
		return SISThemenfeld.FREIDEFINIERT;
	}

	public String getInfoText()
	{
		return Global.appContext.getString(stringRes);
	}
}
