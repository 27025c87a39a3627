/*
 * A selectable answer choice with label, order and owning answer id. Its text form is just the
 * label.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class ProtAntwortMoeglichkeit extends ObjectDB {

	public String Label = "";
	public Integer Reihenfolge = null;
	
	public Integer AntwortId = null;
	
	@Override
	public String toString(){
		return Label;
	}
}
