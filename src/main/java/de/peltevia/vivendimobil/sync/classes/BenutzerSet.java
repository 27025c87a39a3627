package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Benutzer;

public class BenutzerSet extends RequestDataBase
{
	public AnmeldeverfahrenOptionsEnum AnmeldeOption;
	public Benutzer[] Benutzer;
}
