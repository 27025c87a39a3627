/*
 * Lists the roster grouping modes, each with an id and a label read from string resources.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum DienstplanTyp {
	DIENST(1, R.string.dienstplan_type_dienst),
	MITARBEITER(2, R.string.dienstplan_type_mitarbeiter),
	TAG(3, R.string.dienstplan_type_zeitraum);
	
	public int id;
	public String text = "";
	
	DienstplanTyp(int id, int textId) {
		this.id = id;
		// Runs when the enum class is first loaded, so Global.appContext must already be set; the
		// label stays in the language active at that moment.
		text = Global.appContext.getString(textId);
	}
	
	/**
	 * Unknown ids fall back to DIENST rather than null.
	 */
	public static DienstplanTyp getById(int id) {
		for (DienstplanTyp typ : DienstplanTyp.values()) {
			if (typ.id == id) {
				return typ;
			}
		}
		
		return DienstplanTyp.DIENST;
	}
	
	/**
	 * Returns the localized label, so string conversion shows it.
	 */
	@Override
	public String toString() {
		return text;
	}
}
