/*
 * Groups arrays of Sitzung, Beratung and Dateiablage objects with nullable client, tour and
 * employee ids and a from and to date. Because the ids are Integer, any of them can be left null.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Sitzung;

public class Sitzungsdaten {
	
	public Integer KlientId;
	public Integer TourId;
	public Integer MitarbeiterId;
	
	public MyDateTime AbDatum;
	public MyDateTime BisDatum;
	
	public Sitzung[] Sitzungen;
	public Beratung[] Beratungen;

	public Dateiablage[] Dateiablage;
}
