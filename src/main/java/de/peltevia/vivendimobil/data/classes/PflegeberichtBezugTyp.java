/*
 * Enumerates the kinds of automatic report references. Each has a numeric Id used in stored data
 * and a label equal to its constant name.
 */
package de.peltevia.vivendimobil.data.classes;

public enum PflegeberichtBezugTyp {
	NICHTS(0,"NICHTS"),
	VerordnungsberichtM(7, "VerordnungsberichtM"),
	VerordnungsberichtB(8, "VerordnungsberichtB"),
	VerordnungsberichtH(9, "VerordnungsberichtH"),
	Wundbericht(10, "Wundbericht"),
	Assessment(11, "Assessment"),
	VerordnungsberichtBeatmung(12, "VerordnungsberichtBeatmung"),
	Formulare(13, "Formulare"),
	Schmerzprotokoll(14, "Schmerzprotokoll"),
	VerordnungsberichtT(15, "VerordnungsberichtT"),
	NeuerKlient(16, "NeuerKlient"),
	Infosammlung(17, "Infosammlung"),
	Biographie(18, "Biographie"),
	NeuerKontakt(19, "NeuerKontakt"),
	Pflegevisite(20, "Pflegevisite"),
	SIS(21, "SIS"),
	Evaluierung(22, "Evaluierung"),
	Massnahme(23, "Massnahme"),
	Medkation(24, "Medkation"),
	AssessmentPemu(111, "AssessmentPemu"),
	Inkontinenz(99, "Inkontinenz");
		
	String Bezeichnung;
	public int Id;
	
	PflegeberichtBezugTyp(int i, String Bezeichnung) {
		this.Id = i;
		this.Bezeichnung = Bezeichnung;
	}

	@Override
	public String toString() {
		return Bezeichnung;
	}

	/**
	 * Searches linearly by Id. The ids are not contiguous (0, 7 to 24, 99, 111), so an unknown id
	 * such as 5 yields NICHTS rather than null.
	 */
	public static PflegeberichtBezugTyp getById(int id) {
		for (PflegeberichtBezugTyp typ : PflegeberichtBezugTyp.values()) {
			if (typ.Id == id)
				return typ;
		}
		return PflegeberichtBezugTyp.NICHTS;
	}

}
