/*
 * Bundles assignment data for a date range with the tours, clients, duties and tour remarks it
 * covers.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.TourBemerkung;

public class Einsatzdaten
{
	public MyDateTime AbDatum;
	public MyDateTime BisDatum;
	
	public Einsatz[] Einsaetze;
	/**
	 * Medication and measure entries reuse the Einsatz type and are kept apart only by the array
	 * they sit in.
	 */
	public Einsatz[] Medikamente;
	public Einsatz[] Massnahmen;

	public Integer[] Touren;
	public Integer[] Klienten;
	
	public Dienst[] Dienste;

    public TourBemerkung[] TourBemerkungen;
}
