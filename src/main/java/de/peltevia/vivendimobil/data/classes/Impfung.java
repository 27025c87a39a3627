package de.peltevia.vivendimobil.data.classes;

/**
 * A vaccination with a service id, a name and a validity flag.
 */
public class Impfung extends ObjectDB {
	public String ServiceId = "";
	public String Bezeichnung = "";
	public boolean IsGueltig = false;
}
