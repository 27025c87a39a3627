/*
 * A typed key-value property of a protocol definition.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class ProtEigenschaft extends ObjectDB {

	public Integer Typ = null;
	public String Wert = "";
	
	/**
	 * Read from and written to JSON under the key ProtokollId.
	 */
	@SerializedName("ProtokollId")
	public Integer ProtDefinitionId = null;
}
