/*
 * Lists standard report program values by id, and getById falls back to Nichts for unknown ids.
 * toString passes the numeric id to PathAndStringHelpers.appendIntString, so the text comes from
 * the id (Bereich uses 4) rather than from the constant name.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.PathAndStringHelpers;

public enum BerichtStandardProgramm
{
	Nichts(0)
	,Alles(1)
	,Klient(2)
	,Bereich(4)
	, BedarfsMedikation(200)
	;
	
	public int Id=0;
	
	BerichtStandardProgramm(int i)
	{
		this.Id=i;
	}
	
	public static BerichtStandardProgramm getById(int id)
	{
		for(BerichtStandardProgramm bap:BerichtStandardProgramm.values())
		{
			if(bap.Id==id)
				return bap;
		}
		return BerichtStandardProgramm.Nichts;
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		return PathAndStringHelpers.appendIntString(sb, "", this.Id).toString();
	}
}
