/*
 * Results of the budget overrun check, each with a fixed Value from 0 to 4.
 */
package de.peltevia.vivendimobil.data.classes;

public enum BewilligungUeberschreitungType {
	NICHT_UEBERSCHRITTEN(0),
	WARN_NUR_LOKAL(1),
	WARN(2),
	UEBERSCHRITTEN_NUR_LOKAL(3),
	UEBERSCHRITTEN(4),
	;

	public int Value;

	BewilligungUeberschreitungType(int value) {
		this.Value = value;
	}

}
