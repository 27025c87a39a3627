/*
 * Links a standard to a service at a position. Its sync fields start at KEIN_SYNC (102) and 0.
 */
package de.peltevia.vivendimobil.data.classes;

public class LeistungStandards extends ObjectDB {
	private static final long serialVersionUID = -1305074481295527109L;
	
	public static final int 
			DURCHGEFUEHRT = 1,
			ABRECHENBAR = 2,
					
			KEIN_SYNC = 102;
	
	public int StandardId, LeistungId;
	public int Reihenfolge, SyncMassnahmeStatus = KEIN_SYNC, SyncMassnahmeBemerkung = 0;
}
