/*
 * Appointment kinds with power-of-two ids. getById matches exact values only, so a combined value
 * such as 3 yields UNDEFINIERT.
 */
package de.peltevia.vivendimobil.data.classes;

public enum EinsatzTerminTyp
{
	UNDEFINIERT(0),
	PFLEGEBERICHT(1),
	BIOGRAPHIE(2),
	VITALWERT(4),
	HYGIENE(8),
	INKONTINENZ(16),
	ASSESSMENT(32),
	LEISTUNG_ZUORDNUNG(64),
	MEDIKAMENT_ZUORDNUNG(128),
	AENDERUNGSHISTORIE(256),
	DETAIL(512),
	FORMULAR(1024),
	FOLGE_MASSNAHME(2048),

	;

	public int Id;

	EinsatzTerminTyp(int id)
	{
		Id = id;
	}
	
	public static EinsatzTerminTyp getById(int id)
	{
		for (EinsatzTerminTyp typ : EinsatzTerminTyp.values())
			if(typ.Id==id)
				return typ;

		return UNDEFINIERT;
	}
}
