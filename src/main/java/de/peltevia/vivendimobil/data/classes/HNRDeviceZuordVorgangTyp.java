/*
 * Lists the kinds of device action with a numeric Id and display label, and maps a stored Id back
 * to its value.
 */
package de.peltevia.vivendimobil.data.classes;

public enum HNRDeviceZuordVorgangTyp {
	Alle		(0,"Alle"),
	Notruf		(1,"Notruf"),
	Testruf		(2,"Testruf"),
	Aufbau		(3,"Aufbau"),
	Abbau		(4,"Abbau"),
	Sonstige	(5,"Sonstige");

	public int Id;
	String Bezeichnung;

	HNRDeviceZuordVorgangTyp(int id, String bezeichnung)
	{
		this.Id = id;
		this.Bezeichnung = bezeichnung;
	}

	public static HNRDeviceZuordVorgangTyp getById(int id)
	{
		for (HNRDeviceZuordVorgangTyp typ : values())
			if (typ.Id == id)
				return typ;

		// Any unmatched Id, for example 99, falls back to Aufbau, the same default that
		// HNRDeviceZuordVorgang.Typ starts with.
		return Aufbau;
	}

	@Override
	public String toString() {
		return Bezeichnung;
	}
}
