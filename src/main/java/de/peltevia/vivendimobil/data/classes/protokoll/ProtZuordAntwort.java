/*
 * A filled-in answer to one question of a protocol assignment, holding a string or integer value
 * and the chosen options.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.ArrayList;
import java.util.List;

public class ProtZuordAntwort extends ObjectDB {

	public String StringWert = null;
	public Integer IntegerWert = null;

	/**
	 * The JSON keys ProtokollFrageId and ProtokollZuordnungId map to NodeId and ZuordId.
	 */
	@SerializedName("ProtokollFrageId")
	public Integer NodeId = null;
	@SerializedName("ProtokollZuordnungId")
	public Integer ZuordId = null;

	public List<ProtZuordAntwortMoeglichkeit> Moeglichkeiten = new ArrayList<>();
}
