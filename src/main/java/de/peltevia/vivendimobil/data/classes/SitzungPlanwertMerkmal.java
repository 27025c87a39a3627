/*
 * Enumerates the Merkmal kinds of a Planwert, each pairing a numeric Id with a label that toString
 * returns, and getById turns a stored Id back into a constant. The Ids fall into bands: 0 to 15
 * for session Merkmale, 16 to 20 for their Bereichssitzung variants, 99 closing the session band,
 * and 100 to 109 for project Merkmale.
 */
package de.peltevia.vivendimobil.data.classes;

public enum SitzungPlanwertMerkmal {
	ALL(-99, ""), // Für alle Merkmale
	Ungueltig(-1, "Dauer"),
	Berater(0, "Berater"),
	Fallart(1, "Fallart"),
	Interaktion(2, "Interaktion"),
	Setting(3, "Setting"),
	Kontaktform(4, "Kontaktform"),
	Inhalt(5, "Inhalt"),
	Kurzkontakt(6, "Kurzkontakt"),
	KontaktMit(7, "KontaktMit"),
	Ort(8, "Ort"),
	Leistung(9, "Leistung"),
	Status(10, "Status"),
	StatGruppeSI(11, "StatGruppeSI"),
	PepDienst(12, "PEP-Dienst"),
	PepAufgabe(13, "PEP-Aufgabe"),
	Fahrzeit(14, "Fahrzeit"),
	Entfernung(15, "Entfernung"),

	Interaktion_Bereichssitzung(16, "Interaktion_Bereichssitzung"),
	Inhalt_Bereichssitzung(17, "Inhalt_Bereichssitzung"),
	Kontaktform_Bereichssitzung(18, "Kontaktform_Bereichssitzung"),
	Ort_Bereichssitzung(19, "Ort_Bereichssitzung"),
	Setting_Bereichssitzung(20, "Setting_Bereichssitzung"),

	SitzungENDE(99, "SitzungENDE"),

	ProjektArt(100, "ProjektArt"),
	ProjektKategorie(101, "ProjektKategorie"),
	ProjektCaritas(102, "ProjektCaritas"),
	ProjektDirekt(103, "ProjektDirekt"),
	ProjektPlaner(104, "ProjektPlaner"),
	VeranstaltetVon(105, "VeranstaltetVon"),
	ProjektLeistung(106, "ProjektLeistung"),
	ProjektRolle(107, "ProjektRolle"),
	StatGruppePR(108, "StatGruppePR"),
	ProjektENDE(109, "ProjektENDE");

	String Bezeichnung;
	public int Id;

	SitzungPlanwertMerkmal(int id, String bez) {
		Id = id;
		Bezeichnung = bez;
	}

	@Override
	public String toString() {
		return Bezeichnung;
	}

	/**
	 * Scans all constants linearly; an Id with no constant, for example 42, yields Ungueltig
	 * instead of null, so callers never receive null.
	 */
	public static SitzungPlanwertMerkmal getById(int id) {
		for (SitzungPlanwertMerkmal merkmal : values()) {
			if (merkmal.Id == id) {
				return merkmal;
			}
		}
		return Ungueltig;
	}
}
