package de.peltevia.vivendimobil.data.classes;

/**
 * Stores who released, when, and with which error code; ErrorCode starts at 0.
 */
public class EasyplanFreigabe extends ObjectDB {

	// Login speichern
	public String UserName = "";
	
	// Zeit der Freigabe
	public MyDateTime DateTime = null;
	
	// Fehlercode der Freigabe
	public int ErrorCode = 0;
	
	public EasyplanFreigabe() {
		
	}
	
	
}
