/*
 * Contract for a budget that checks whether a quantity exceeds an approval, formats it, and says
 * whether a day falls within it.
 */
package de.peltevia.vivendimobil.data.classes;

public interface IBudget {
	int getBewilligungId();
	BewilligungUeberschreitungType isBudgetUeberschritten(double menge, EigenschaftZuordParam parameter);
	String toBudgetString(double menge);
	boolean includesDay(MyDateTime day);
}
