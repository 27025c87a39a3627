/*
 * Alarm plan record with a validity period from Zeitraum, optional institution and area ids, and
 * free text; its name is its display text.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class HNRAlarmplan extends Zeitraum implements Serializable {

	public Integer InstitutionId = null;
	public Integer BereichId = null;
	public String Bezeichnung = "";
	public String Sonstiges = "";

	private static final long serialVersionUID = 6864917477110225757L;
	
	@Override
	public String toString() {
		return Bezeichnung;
	}
}
