/*
 * Stores one per-user configuration entry, whose meaning depends on the BenutzerKonfigTyp id in
 * Typ, with generic integer, string and text slots.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class BenutzerKonfig extends ObjectDB implements Serializable
{
	public Integer	BenutzerId	= null;
	/**
	 * Starts as Ungueltig (-1) until a real type id is assigned.
	 */
	public int		Typ			= BenutzerKonfigTyp.Ungueltig.Id;
	// generische Felder fuer frei verwendbare Werte
	public Integer	Wert0		= 0;
	public Integer	Wert1		= 0;
	public Integer	Wert2		= 0;
	public String	String0		= null;
	public String	TextBlob	= null;
}
