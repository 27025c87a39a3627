package de.peltevia.vivendimobil.data.classes;

/**
 * One ingredient with an amount and unit, a reference amount and unit, and a sort position.
 */
public class Inhaltsstoff extends ObjectDB {
	public String Name = "";
	public double Menge = 0d;
	public String Einheit = "";
	public double Bezugsmenge = 0;
	public String Bezugseinheit = "";
	public long Reihenfolge = 0L;
}
