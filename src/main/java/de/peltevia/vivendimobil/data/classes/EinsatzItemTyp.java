/*
 * Lists the entry kinds with an id and an icon resource. getById falls back to Leistung, not
 * Unbekannt, for an unknown id, and toString returns an empty string for every value.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil5.R;

public enum EinsatzItemTyp
{
	Unbekannt(0, R.id.icon_empty),
	Leistung(1, R.id.icon_einsatz),
	Massnahme(2, R.id.icon_massnahmenplanung),
	Medikament(3, R.id.icon_medi),
	Fachleistung(4, R.id.icon_sitzung),
	;
	int iconId;
	public int Id;

	EinsatzItemTyp(int id, int iconId)
	{
		this.Id = id;
		this.iconId=iconId;
	}

	public static EinsatzItemTyp getById(int id)
	{
		for (EinsatzItemTyp typ : EinsatzItemTyp.values())
			if(typ.Id==id)
				return typ;

		return Leistung;
	}

	public int getIconId()
	{
		return iconId;
	}

	@Override
	public String toString()
	{
		switch (this)
		{
			default:
				return "";
		}

	}
}
