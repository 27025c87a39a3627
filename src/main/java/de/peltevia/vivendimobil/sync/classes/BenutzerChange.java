package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Benutzer;

public class BenutzerChange extends Benutzer
{
	public String NewKennwort = null;
	public String NewPin = null;

	public String OldKennwort = null;
	public String OldPin = null;

	public int NewStatus = 0;
}
