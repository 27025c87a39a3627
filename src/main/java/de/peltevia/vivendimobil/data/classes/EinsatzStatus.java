/*
 * Status values of an entry with their numeric ids. getById falls back to GEPLANT for an id that
 * is not listed, such as 10. toString resolves the string resource through Global.appContext, and
 * entries with a string id of -1 give an empty string.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum EinsatzStatus 
{
	UNBEKANNT(-1,R.string.einsatz_status_unbekannt),
	
	GEPLANT(0,R.string.einsatz_status_geplant), 
	ANFAHRT(1,R.string.einsatz_status_anfahrt), 
	BEGONNEN(2,R.string.einsatz_status_begonnen), 
	DURCHGEFUEHRT(3,R.string.einsatz_status_durchgefuehrt),
	
	NICHT_DURCHGEFUEHRT(4,-1), 
	ABRECHENBAR(5,-1), 
	GELOESCHT(6,-1),
	ABGERECHNET(7,R.string.einsatz_status_abgerechnet), 
	VERSCHOBEN(8,R.string.einsatz_status_verschoben), 
	VX_NICHT_DURCHGEFUEHRT(9,-1),
	
	ABGESAGT(624,R.string.einsatz_status_abgesagt),
	;
	
	public int Id;
	
	int StringId;
	
	EinsatzStatus(int id, int stringId)
	{
		Id=id;
		StringId = stringId;
	}
	
	public static EinsatzStatus getById(int id)
	{
		for (EinsatzStatus status : EinsatzStatus.values())
			if (status.Id == id)
				return status;

		return GEPLANT;
	}

	@Override
	public String toString()
	{
		switch (this)
		{
		
			default:
			{
				if (StringId > 0)
					return Global.appContext.getString(StringId);
				else
					return "";
			}
		}
	}
}
