/*
 * Link between a filled-in answer and one chosen answer option.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class ProtZuordAntwortMoeglichkeit extends ObjectDB {

	public Integer AntwortZuordId = null;
	public Integer AntwortMoeglichkeitId = null;

	public ProtZuordAntwortMoeglichkeit() {}

	/**
	 * Sets only the option id; AntwortZuordId stays null.
	 */
	public ProtZuordAntwortMoeglichkeit(Integer antwortMoeglichkeitId) {
		AntwortMoeglichkeitId = antwortMoeglichkeitId;
	}
}
