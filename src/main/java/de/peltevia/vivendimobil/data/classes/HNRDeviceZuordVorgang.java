/*
 * A log entry for one action on an assigned device, with its type, staff member, description and
 * date; compareTo orders entries by Datum so that sorting puts earlier entries first.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class HNRDeviceZuordVorgang extends ObjectDB implements Serializable {
	private static final long serialVersionUID = -8550356997275458435L;
	public Integer HilfsmittelVerwId = null;
	/**
	 * Stores the Id of a HNRDeviceZuordVorgangTyp value rather than the enum itself; it defaults
	 * to Aufbau (3).
	 */
	public int Typ = HNRDeviceZuordVorgangTyp.Aufbau.Id;
	public Integer MitarbeiterId = null;
	public String Beschreibung = null;
	public MyDateTime Datum = new MyDateTime();
	public boolean Ausmustern = false;

	public int State = 0;

	@Override
	public int compareTo(ObjectDB another) {
		// The cast throws ClassCastException when another is any other ObjectDB subclass.
		HNRDeviceZuordVorgang zuord = (HNRDeviceZuordVorgang)another;
		if (zuord.Datum.afterTime(Datum))
			return -1;
		if (zuord.Datum.beforeTime(Datum))
			return 1;
		return 0;
	}
}
