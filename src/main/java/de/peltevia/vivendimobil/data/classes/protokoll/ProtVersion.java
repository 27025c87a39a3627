/*
 * Version entry of a protocol definition that links the definition, its current version and its
 * previous version.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class ProtVersion extends ObjectDB {

	public String Version = "";
	
	/**
	 * The JSON keys ProtokollId and AktuellesProtokollId map onto these two fields.
	 */
	@SerializedName("ProtokollId")
	public Integer ProtDefinitionId = null;
	@SerializedName("AktuellesProtokollId")
	public Integer AktuelleVersionId = null;
	public Integer VorversionId = null;	

}
