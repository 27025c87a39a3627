/*
 * Combines fixation administration records and their protocols with the date range they cover.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.FixierungProtokoll;
import de.peltevia.vivendimobil.data.classes.FixierungVerwaltung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;

public class FixierungSet
{
	public FixierungVerwaltung[] VerwaltungListe;
	public FixierungProtokoll[] Protokolle;
	public MyDateTime AbDatum;
	public MyDateTime BisDatum;
}
