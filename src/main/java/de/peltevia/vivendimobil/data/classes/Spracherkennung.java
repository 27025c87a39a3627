/*
 * Identifies the speech recognition backend by a numeric Id; getById returns Google for any Id
 * other than 68, 69, 70 or 75.
 */
package de.peltevia.vivendimobil.data.classes;

public enum Spracherkennung {
	Google(68),
	Daldaro(69),
	Nuance(70),
	Assist(75);

	public int Id;

	Spracherkennung(int id) {
		Id = id;
	}

	public static Spracherkennung getById(int id) {
		for (Spracherkennung erk : Spracherkennung.values()) {
			if (erk.Id == id) {
				return erk;
			}
		}
		return Google;
	}
}
