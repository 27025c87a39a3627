/*
 * Tells whether a Planwert belongs to a Sitzung or a Projekt, keyed by a numeric Id.
 */
package de.peltevia.vivendimobil.data.classes;

public enum SitzungPlanwertTyp {
	Unbekannt(-1, "Unbekannt"),
	Sitzung(0, "Sitzung"),
	Projekt(1, "Projekt");

	String Bezeichnung;
	public int Id;

	SitzungPlanwertTyp(int id, String bez) {
		Id = id;
		Bezeichnung = bez;
	}

	@Override
	public String toString() {
		return Bezeichnung;
	}

	/**
	 * Unmatched Ids fall back to Sitzung, not to Unbekannt, so getById(5) returns Sitzung.
	 */
	public static SitzungPlanwertTyp getById(int id) {
		for (SitzungPlanwertTyp typ : values()) {
			if (typ.Id == id) {
				return typ;
			}
		}
		return Sitzung;
	}
}
