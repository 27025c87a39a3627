/*
 * A protocol filled in for a client, with definition, appointment, date, time, system time,
 * standard id and answers. Entries sort by their system time.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.ArrayList;
import java.util.List;

public class ProtZuordnung extends ObjectDB {

	/**
	 * Read from the JSON key ProtokollDefinitionId.
	 */
	@SerializedName("ProtokollDefinitionId")
	public Integer ProtDefinitionId = null;
	public Integer TerminPbId = null;
	public Integer KlientId = null;
	public int Zeitraum = 0;
	public MyDateTime Datum = null;
	public MyDateTime Uhrzeit = null;
	public MyDateTimeSeconds Systemzeit = null;
	public String Hdz = null;
	public Integer StandardId = null;
	
	public List<ProtZuordAntwort> Antworten = new ArrayList<>();

	@Override
	public int compareTo(ObjectDB another) {
		// The cast throws ClassCastException for any other ObjectDB type.
		ProtZuordnung other = (ProtZuordnung) another;
		// Returns -1 when other.Systemzeit.afterTime(this Systemzeit) holds, +1 when beforeTime
		// holds, and 0 otherwise.
		if(other.Systemzeit.afterTime(Systemzeit)) {
			return -1;
		} else if(other.Systemzeit.beforeTime(Systemzeit)) {
			return +1;
		} else {
			return 0;
		}
	}
}
