/*
 * Source codes for a Leistung line, stored in SitzungLeistung.Quelle; getById maps unknown ids to
 * Manuell.
 */
package de.peltevia.vivendimobil.data.classes;

public enum SitzungLeistungQuelle
{
	Manuell(0),
	Automatisch(1);

	public int Id;

	SitzungLeistungQuelle(int id)
	{
		this.Id = id;
	}

	public static SitzungLeistungQuelle getById(int id)
	{
		for(SitzungLeistungQuelle value:SitzungLeistungQuelle.values())
		{
			if(value.Id == id)
			{
				return value;
			}
		}

		return Manuell;
	}
}
