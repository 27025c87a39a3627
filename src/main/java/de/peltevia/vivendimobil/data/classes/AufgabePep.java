/*
 * Holds a task record with a display name and a short code; it prints as its name and sorts by its
 * code.
 */
package de.peltevia.vivendimobil.data.classes;

public class AufgabePep extends ObjectDB {

	private static final long serialVersionUID = -3637864987400690955L;

	public String Bezeichnung = "";
	public String Kuerzel = "";

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof AufgabePep)) return false;
		AufgabePep other = (AufgabePep)o;
		return super.equals(o) && isFieldEqual(this.Bezeichnung, other.Bezeichnung) && isFieldEqual(this.Kuerzel, other.Kuerzel);
	}

	@Override
	public String toString() {
		return Bezeichnung;
	}

	@Override
	public int compareTo(ObjectDB o) {
		// Codes compare ignoring case, so "ab" and "AB" sort as equal; other ObjectDB types fall
		// back to the base ordering.
		if(o instanceof  AufgabePep)
			return this.Kuerzel.compareToIgnoreCase( ((AufgabePep)o).Kuerzel);
		return super.compareTo(o);
	}
}
