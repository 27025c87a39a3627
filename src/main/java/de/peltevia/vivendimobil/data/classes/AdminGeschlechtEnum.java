/*
 * Maps stored gender codes to display labels, with EqualBio as the one entry without a code.
 */
package de.peltevia.vivendimobil.data.classes;

public enum AdminGeschlechtEnum
{
	EqualBio(null, "(Entspricht biologischem Geschlecht )"),
	Weiblich(0, "weiblich"),
	Maennlich(1, "m\u00e4nnlich"),
	Divers(2, "divers"),
	OhneAngabeGebRegister(3, "ohne Angabe lt. Geburtenregister"),
	Unbekannt(4, "unbekannt");

	public Integer Id;
	String Kuerzel = "";

	private AdminGeschlechtEnum(Integer id, String kuerzel)
	{
		this.Id = id;
		this.Kuerzel = kuerzel;
	}

	/**
	 * Falls back to EqualBio when no entry's Id matches.
	 */
	public static AdminGeschlechtEnum getById(Integer id)
	{
		for (AdminGeschlechtEnum init : values())
		{
			if (init.Id == id)
			{
				return init;
			}
		}
		return AdminGeschlechtEnum.EqualBio;
	}

	@Override
	public String toString()
	{
		return Kuerzel;
	}
}
