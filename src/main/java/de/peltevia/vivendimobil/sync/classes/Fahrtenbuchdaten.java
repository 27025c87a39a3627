/*
 * Carries logbook entries for a date range, together with a vehicle id, an employee id and arrays
 * of the related vehicle and employee records.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Fahrtenbuch;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;

public class Fahrtenbuchdaten
{
	public MyDateTime AbDatum;
	public MyDateTime BisDatum;
	public Fahrtenbuch[] Fahrtenbuch;
	
	/**
	 * These ids are boxed Integers, so either one may be null, unlike an int.
	 */
	public Integer FahrzeugId;
	public Integer MitarbeiterId;
	public Fahrzeug[] fahrzeug;
	public Mitarbeiter[] mitarbeiter;
}
