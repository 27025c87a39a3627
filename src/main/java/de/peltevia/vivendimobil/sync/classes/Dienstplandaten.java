/*
 * Bundles duty records with the date range, employee and tour they belong to.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.MyDateTime;

public class Dienstplandaten
{
	public Dienst[] Dienste;
	public MyDateTime AbDatum;
	public MyDateTime BisDatum;
	public int Mitarbeiter;
	public int Tour;
	
	
}
