/*
 * Two balance types with fixed ids 1 and 2.
 */
package de.peltevia.vivendimobil.data.classes;

public enum BilanzierungTyp {
	EINFUHR(1),
	AUSFUHR(2),
	;

	public int Id;

	BilanzierungTyp(int id) {
		this.Id = id;
	}
}
