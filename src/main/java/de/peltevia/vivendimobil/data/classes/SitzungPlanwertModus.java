/*
 * Enumerates the modes a Planwert can have, each with a numeric Id for storage and a display label
 * that toString returns.
 */
package de.peltevia.vivendimobil.data.classes;

public enum SitzungPlanwertModus {
	Unbekannt(-1, "Unbekannt"),
	DirekteDauer(0, "Direkte Dauer"),
	Zusatzaufwand(1, "Zusatzaufwand"),
	Einheiten(2, "Einheiten"),
	Leistung(3, "Leistung"),
	Terminkategorie(4, "Terminkategorie"),
	PEP_Dienst(5, "PEP Dienst"),
	PEP_Aufgabe(6, "PEP Aufgabe"),
	Status(7, "Status"),
	Fahrzeit(8, "Fahrzeit"),
	Entfernung(9, "Entfernung");

	String Bezeichnung;
	public int Id;

	SitzungPlanwertModus(int id, String bez) {
		Id = id;
		Bezeichnung = bez;
	}

	@Override
	public String toString() {
		return Bezeichnung;
	}

	/**
	 * Linear search over all constants; an unmatched Id such as 10 yields Unbekannt instead of
	 * null.
	 */
	public static SitzungPlanwertModus getById(int id) {
		for (SitzungPlanwertModus modus : values()) {
			if (modus.Id == id) {
				return modus;
			}
		}
		return Unbekannt;
	}
}
