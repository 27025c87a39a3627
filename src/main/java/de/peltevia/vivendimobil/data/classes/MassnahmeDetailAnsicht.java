/*
 * Options for hiding parts of a measure's detail view, each with a numeric Id; getById gives
 * HilfeformAusblenden for any unknown id.
 */
package de.peltevia.vivendimobil.data.classes;

public enum MassnahmeDetailAnsicht {
	HilfeformAusblenden(0),
	DauerAusblenden(1),
	ZweitePKAusblenden(2),
	AbrechnungsstatusAusblenden(3);
	
	public int Id;
	
	MassnahmeDetailAnsicht(int id) {
		Id = id;
	}
	
	public static MassnahmeDetailAnsicht getById(int id) {
		for (MassnahmeDetailAnsicht m : values()) {
			if (m.Id == id) return m;
		}
		return HilfeformAusblenden;
	}
}
