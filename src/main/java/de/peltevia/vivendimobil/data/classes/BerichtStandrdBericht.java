/*
 * Lists standard report entry modes by id, and getById scans all values, falling back to Nichts,
 * so getById(3) gives Vorausgewaehlt and getById(9) gives Nichts. toString builds its text from
 * the numeric id through PathAndStringHelpers.appendIntString.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.PathAndStringHelpers;

public enum BerichtStandrdBericht
{
	Nichts(0)
	,AutomatischerEintrag(1)
	, Pflichteintrag(2)
	, Vorausgewaehlt(3)
	, Optional(4)
	;
	
	public int Id=0;
	
	BerichtStandrdBericht(int i)
	{
		this.Id=i;
	}
	
	public static BerichtStandrdBericht getById(int id)
	{
		for(BerichtStandrdBericht bsb:BerichtStandrdBericht.values())
		{
			if(bsb.Id==id)
				return bsb;
		}
		return BerichtStandrdBericht.Nichts;
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		return PathAndStringHelpers.appendIntString(sb, "", this.Id).toString();
	}
}
