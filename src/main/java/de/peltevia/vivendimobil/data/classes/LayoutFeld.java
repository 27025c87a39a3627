/*
 * Describes one form field of a client layout: label, tooltip, required level and display style,
 * with constants for the allowed Pflichtfeld and Feldstil values.
 */
package de.peltevia.vivendimobil.data.classes;

public class LayoutFeld extends ObjectDB {
	public int ClientLayoutId = 0;
	public int Pflichtfeld = 0;
	public String Bezeichnung = "";
	public String ToolTip = "";
	public int Feldstil = 0;

	public final static int PFLICHTFELD_NEIN = 0;
	public final static int PFLICHTFELD_SOLL = 1;
	public final static int PFLICHTFELD_MUSS = 2;
	public final static int PFLICHTFELD_MARKIERT = 3;

	public final static int FELDSTIL_SICHTBAR = 0;
	public final static int FELDSTIL_UNSICHTBAR = 1;
	public final static int FELDSTIL_SCHREIBSCHUTZ = 2;

	/**
	 * Defaults to -1 and is not part of equals.
	 */
	public int Param0 = -1;

	public LayoutFeld() {
	}

	/**
	 * Visible and read-only fields both count as active; FELDSTIL_UNSICHTBAR, and any other value,
	 * is inactive.
	 */
	public boolean isActive() {
		return (Feldstil == FELDSTIL_SICHTBAR) || (Feldstil == FELDSTIL_SCHREIBSCHUTZ);
	}

	public boolean isReadOnly() {
		return (Feldstil == FELDSTIL_SCHREIBSCHUTZ);
	}

	/**
	 * Compares the exact class, superclass state and every field except Param0.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		LayoutFeld that = (LayoutFeld) o;

		if (ClientLayoutId != that.ClientLayoutId) return false;
		if (Pflichtfeld != that.Pflichtfeld) return false;
		if (Feldstil != that.Feldstil) return false;
		if (Bezeichnung != null ? !Bezeichnung.equals(that.Bezeichnung) : that.Bezeichnung != null)
			return false;
		return ToolTip != null ? ToolTip.equals(that.ToolTip) : that.ToolTip == null;
	}
}
